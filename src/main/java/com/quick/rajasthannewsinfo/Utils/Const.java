package com.quick.rajasthannewsinfo.Utils;

import com.android.volley.Request;

/**
 * Request methods and the news server's URLs. The base URL is this machine, where
 * stubs/news_server.py listens.
 */
public class Const {

    public static final int GET = Request.Method.GET;
    public static final int POST = Request.Method.POST;

    private static final String HOST = "http://localhost:8080/";
    public static final String LISTCHANEL = HOST + "channel_list";
    public static final String LISTPAPER = HOST + "paper_list";
    public static final String CHANELDETAILS = HOST + "channel_details";
    public static final String PAPERDETAILS = HOST + "paper_details";
}
