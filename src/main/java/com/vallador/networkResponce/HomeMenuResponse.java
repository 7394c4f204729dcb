package com.vallador.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The dashboard's menu: each item names the app screen it opens (app_id), "1" status when active. */
public class HomeMenuResponse extends CommonResponse {

    @SerializedName("appmenu")
    public List<Appmenu> appmenu;

    public static class Appmenu {
        @SerializedName("menu_title")
        public String menuTitle;
        @SerializedName("app_id")
        public String appId;
        @SerializedName("menu_url")
        public String menuUrl = "";
        @SerializedName("status")
        public String status = "0";
        @SerializedName("is_lock")
        public boolean isLock;
    }
}
