/*
 * Serializable holder for one route-matrix entry, with a getter and a setter for each field and no
 * logic of its own. Implementing Serializable lets it be placed in an Intent or Bundle. Gson maps
 * JSON keys to the fields, and autoId carries an explicit key name.
 */
package com.galnofen.its.busconnect.more;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RouteMatrixData implements Serializable {
    /**
     * Fields without an annotation map by their own names under Gson's default policy. A key
     * absent from the JSON leaves a String null and a number 0.
     */
    private String label;
    private String address;
    private String code;
    private String name;
    /**
     * The explicit name keeps the JSON key autoId even if the field is renamed or a naming policy
     * is set on Gson.
     */
    @SerializedName("autoId")
    private long autoId;
    private int count;
    private String description;
    private String type;

    private int position;

    private int index;

    private String title;


    public String getName() {
        return name;
    }

    public long getAutoId() {
        return autoId;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public int getPosition() {
        return position;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setAutoId(long autoId) {
        this.autoId = autoId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
