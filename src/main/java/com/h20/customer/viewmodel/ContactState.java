package com.h20.customer.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Setters notify with notifyChange, which refreshes every binding on this object.
 */
public class ContactState extends BaseObservable {

    String contactName="";
    String contactPhone="";
    String contactEmail="";
    String contactNote="";

    @Bindable
    public String getContactName() {
        return contactName;
    }

    /**
     * This clears the phone, so set the phone after the name.
     */
    public void setContactName(String contactName) {
        this.contactName = contactName;
        setContactPhone("");
    }

    @Bindable
    public String getContactPhone()
    {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
        notifyChange();
    }

    @Bindable
    public String getContactEmail() {
        return contactEmail;
    }

    /**
     * This clears the note, so set the note after the email.
     */
    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
        setContactNote("");
    }

    @Bindable
    public String getContactNote() {
        return contactNote;
    }

    public void setContactNote(String contactNote) {
        this.contactNote = contactNote;
        notifyChange();
    }
}
