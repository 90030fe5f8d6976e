/*
 * A plain holder filled through its setters, one instance per stored row. title, message,
 * timestamp and img have getters, while autoid, tag and popup can only be set.
 */
package com.mobile.fosaccountingsolution.response;

/**
 * One stored push message, a row of tbl_notification as DBDataSource reads it.
 */
public class NotificationResponse {

    private int autoid;
    private String title;
    private String message;
    private String tag;
    /**
     * Kept as a string exactly as stored, so any date formatting or ordering is left to the
     * reader.
     */
    private String timestamp;
    private String popup;
    private String img;

    public void setAutoid(int autoid) {
        this.autoid = autoid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setPopup(String popup) {
        this.popup = popup;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
