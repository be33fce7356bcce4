/*
 * Checked exception for a rejected image; the no-argument form uses the class name as its message.
 */
package com.torrevio.ble.otau;

public class IncorrectImageException extends Exception {
    private static final long serialVersionUID = 1L;

    public IncorrectImageException()
    {
        super("IncorrectImageException");
    }

    public IncorrectImageException(String message)
    {
        super(message);
    }
}
