/*
 * Collects the details for inviting a user and checks that they are complete.
 */
package com.torrevio.steel.network.models;

public class UserInvitation {

    public String name;
    public String surname;
    public String email;
    public String phone;

    public UserInvitation(String _name, String _surname, String _email, String _phone) {
        name = _name;
        surname = _surname;
        email = _email;
        phone = _phone;
    }

    /**
     * Name and surname must both be non-empty, plus at least one of email or phone. For example, a
     * name, a surname and only a phone number pass, while a missing surname fails.
     */
    public boolean isValid() {
        if(name == null || name.length() == 0)
            return false;

        if(surname == null || surname.length() == 0)
            return false;

        boolean mailChecked = email != null && email.length() > 0;
        boolean phoneChecked = phone != null && phone.length() > 0;

        if(mailChecked == true || phoneChecked == true)
            return true;

        return false;
    }
}
