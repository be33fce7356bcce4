package com.torrevio.steel.network.models;

@SuppressWarnings("unused")
public class RemoteUse
{
    public Integer rele;
    
    public Integer res;

    public Integer aux;

    public Integer gsmRssi;
    
    public String status;
    
    public String result_message;
    
    public boolean online;
    
    public boolean isReleActive()
    {
        return this.rele != null && this.rele == 0;
    }

    /**
     * Because && binds tighter than ||, a present rele with a null res is not an error.
     */
    public boolean isOnError()
    {
        return (this.rele == null || this.res != null && this.res != 0);
    }
}
