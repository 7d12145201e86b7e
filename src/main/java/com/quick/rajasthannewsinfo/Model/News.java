package com.quick.rajasthannewsinfo.Model;

/**
 * One grid entry (channel or paper), or one link of the details screen: linktype goes into id
 * and linkurl into img_url.
 */
public class News {

    private String id, titel, img_url, rank;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitel() {
        return titel;
    }

    public void setTitel(String titel) {
        this.titel = titel;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
