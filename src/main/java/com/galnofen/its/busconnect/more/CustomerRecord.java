/*
 * Holds a customer's name, location fields and numeric ID as a Serializable bean that Gson can
 * fill from JSON.
 */
package com.galnofen.its.busconnect.more;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerRecord implements Serializable
{
    /**
     * Location fields are free text and stay null when the source JSON omits them.
     */
    private String   name, country, city, state, address;

    @SerializedName("id")
    private long customerId;


    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public long getCustomerId() {
        return customerId;
    }


    public String getState() {
        return state;
    }

    public String getAddress() {
        return address;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }


    public void setState(String state) {
        this.state = state;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
