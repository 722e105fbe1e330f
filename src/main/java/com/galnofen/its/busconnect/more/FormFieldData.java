/*
 * Bundles the settings for one input field (its name, value, hint, length limit and optional
 * amount) together with references to EditText views, as a Serializable bean.
 */
package com.galnofen.its.busconnect.more;

import android.widget.EditText;

import java.io.Serializable;

public class FormFieldData implements Serializable {

    private String fieldName, fieldValue, hint;

    /**
     * Defaults to 0 when setMaxLength is never called.
     */
    private int maxLength;

    /**
     * Boxed Double, so getAmount returns null until setAmount is called, and callers that unbox it
     * must check for null first.
     */
    private Double amount;

    /**
     * These hold live view references; getEmailInput returns whatever view was passed to
     * setEmailInput, or null.
     */
    private EditText nameInput, emailInput;

    public EditText getEmailInput() {
        return emailInput;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getHint() {
        return hint;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Double getAmount() {
        return amount;
    }

    public void setNameInput(EditText nameInput) {
        this.nameInput = nameInput;
    }

    public void setEmailInput(EditText emailInput) {
        this.emailInput = emailInput;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
