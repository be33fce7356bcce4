package com.torrevio.steel.network.models.refs;

/**
 * Body of the registration and privilege-activation requests. Unlike the other refs it is not
 * stored in Realm.
 */
public class UserRegistrationRef {
    public String password;
    public String name;
    public String surname;
    public String email;
    public String phone_number;
    public String activation_code;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setActivation_code(String activation_code) {
        this.activation_code = activation_code;
    }
}
