/*
 * Serializable contact record with public fields, filled by one of two constructors and the
 * setters. Optional email and mobile lists sit beside the single email and mobile values.
 */
package com.torrevio.steel.viewmodels;

import java.io.Serializable;
import java.util.ArrayList;

public class Contact implements Serializable {
    public String mDisplayName;
    public String mName;
    public String mSurname;
    public String mEmail;
    public String mMobile;
    public String mId;
    public String mMiddleName;
    public boolean mIsSeparator;
    public ArrayList<String> mEmailList;
    public ArrayList<String> mMobileList;

    /**
     * Leaves id, middle name and both lists null.
     */
    public Contact(String displayName, String name, String surname, String email, String mobile, boolean isSeparator) {
        mDisplayName = displayName;
        mName = name;
        mSurname = surname;
        mEmail = email;
        mMobile = mobile;
        mIsSeparator = isSeparator;
    }

    /**
     * Leaves name, surname, email, middle name and both lists null.
     */
    public Contact(String id, String displayName, String mobile, boolean isSeparator) {
        mId = id;
        mDisplayName = displayName;
        mMobile = mobile;
        mIsSeparator = isSeparator;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    /**
     * Sets the same flag that the constructors call isSeparator.
     */
    public void setIsSection(boolean isSection) {
        mIsSeparator = isSection;
    }

    public void setEmailList(ArrayList<String> emailList) {
        mEmailList = emailList;
    }

    public void setMobileList(ArrayList<String> mobileList) {
        mMobileList = mobileList;
    }

    @Override
    public String toString() {
        // Omits id, middle name and the two lists.
        return "display name " + mDisplayName + " name " + mName + " surname " + mSurname + " email " + mEmail + " mobile " + mMobile + " is separator " + mIsSeparator;
    }
}
