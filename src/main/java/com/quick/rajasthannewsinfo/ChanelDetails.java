/*
 * Shows one channel or paper: its title, description, image and a list of links, all fetched in a
 * single POST. The ID extra is sent as channel_id, and the Type extra chooses the endpoint.
 * onCreate binds a one-column list to an AllDetailAdapter over the shared list, sets up a banner
 * and an interstitial ad, then calls Load, whose response callback fills the list and the header
 * views. Tapping a link hands its URL to another app through an ACTION_VIEW intent, unless the
 * stored preference checked there equals "1". Back shows the interstitial when one is ready, and
 * its close handler finishes the activity; otherwise the activity finishes at once.
 */
package com.quick.rajasthannewsinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.quick.rajasthannewsinfo.Adapter.AllDetailAdapter;
import com.quick.rajasthannewsinfo.Model.News;
import com.quick.rajasthannewsinfo.Utils.AndyUtils;
import com.quick.rajasthannewsinfo.Utils.Const;
import com.quick.rajasthannewsinfo.Utils.CustomRequest;
import com.quick.rajasthannewsinfo.Utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChanelDetails extends AppCompatActivity implements View.OnClickListener, AllDetailAdapter.AllDetailListClick {

    TextView Titel, disc;
    ImageView img;

    private RecyclerView News_List;
    private AllDetailAdapter adapter;
    private ArrayList<News> list;
    private Toolbar toolbar;
    private String id;
    private ActionBar actionBar;
    PreferenceHelper pref;
    RequestQueue requestQueue;
    InterstitialAd interstitial;
    public AdRequest adRequest1;
    int all = 0;
    /**
     * Both come from the launching intent; Load sends ChanelId as channel_id and picks the
     * endpoint from Type.
     */
    String ChanelId = "", Type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chanel_details);

        pref = new PreferenceHelper(this);
        requestQueue = Volley.newRequestQueue(this);

        ChanelId = getIntent().getStringExtra("ID");
        // Load calls Type.equals, so the launching intent must carry the Type extra.
        Type = getIntent().getStringExtra("Type");

        list = new ArrayList<>();

        News_List = findViewById(R.id.recycler_list);
        // A grid with one column lays the links out as a single vertical list.
        RecyclerView.LayoutManager mLayoutManager1 = new GridLayoutManager(this, 1);

        News_List.setLayoutManager(mLayoutManager1);
        // Load never replaces list; it adds to the object passed here and then calls
        // notifyDataSetChanged, so list must not be reassigned after this point.
        adapter = new AllDetailAdapter(getApplicationContext(), list, this);
        News_List.setAdapter(adapter);


        Titel = findViewById(R.id.titel);
        disc = findViewById(R.id.disc);

        img = findViewById(R.id.Upload_profile);


        // The banner is built in code and placed in adMobView. The listener hides the container
        // when loading fails and shows it once an ad arrives, so a failed banner leaves no empty
        // space.
        final RelativeLayout adContainer = findViewById(R.id.adMobView);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(pref.getAd1());
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        MobileAds.initialize(this, pref.getAd2());
        adRequest1 = new AdRequest.Builder().build();

        // Loaded now so it can be ready by the time the user presses back; closing it finishes the
        // activity rather than returning to this screen.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(pref.getAd2());
        interstitial.loadAd(adRequest1);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });

        Load();


    }

    /**
     * Converts HTML to plain text by dropping tags and decoding entities, using the legacy mode
     * flag on API 24 and above and the one-argument form below it. Example: "<b>News</b> &amp;
     * more" becomes "News & more".
     */
    public String stripHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return String.valueOf(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            return String.valueOf(Html.fromHtml(html));
        }
    }


    /**
     * Shows a progress dialog, then POSTs channel_id to CHANELDETAILS when Type is "1" and to
     * PAPERDETAILS for any other value. Both the success and the error callback remove the dialog.
     */
    private void Load() {
        AndyUtils.showCustomProgressDialog(this, "LOADING...", false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("channel_id", ChanelId);

        String mainurl;
        if (Type.equals("1")) {
            mainurl = Const.CHANELDETAILS;
        } else {
            mainurl = Const.PAPERDETAILS;
        }

        System.out.println("URL <==> " + mainurl);
        System.out.println("Request Data<==> " + params.toString());

        CustomRequest detailsRequest = new CustomRequest(Const.POST, mainurl, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        AndyUtils.removeCustomProgressDialog();
                        System.out.println("Response<==> " + response.toString());

                        try {

                            String status = response.getString("status");
                            // Any status other than the string "true" only shows a toast, so the
                            // list stays empty, although notifyDataSetChanged below still runs.
                            if (status.equals("true")) {

                                String imageUrl = response.getString("grp_img");

                                // Each link item maps linktype, linkname and linkurl onto the News
                                // id, titel and img_url. A missing key throws, the catch below
                                // logs it, and rows added before the failure stay in list without
                                // the adapter being notified.
                                JSONArray valuearray = response.getJSONArray("link");

                                for (int i = 0; i < valuearray.length(); i++) {
                                    JSONObject dataOb = valuearray.getJSONObject(i);

                                    String Flag = dataOb.getString("linktype");
                                    String name = dataOb.getString("linkname");
                                    String Link = dataOb.getString("linkurl");

                                    News ds = new News();
                                    ds.setId(Flag);
                                    ds.setTitel(name);
                                    ds.setImg_url(Link);

                                    list.add(ds);

                                }

                                String TitelSt = response.getString("name");

                                String convertstring1 = stripHtml(TitelSt);
                                // The title goes through stripHtml twice, so doubly escaped markup
                                // is decoded fully. For example, "&amp;lt;b&amp;gt;" becomes
                                // "&lt;b&gt;" and then "<b>".
                                Titel.setText(stripHtml(convertstring1));

                                String description = response.getString("nc_desc");
                                String convertstring2 = stripHtml(description);
                                disc.setText(convertstring2);


                                // Loads grp_img as a bitmap, caching it on disk. The logo shows
                                // while loading and when the URL is null. The anonymous target
                                // overrides nothing, so it behaves as a plain
                                // BitmapImageViewTarget on img.
                                Glide.with(ChanelDetails.this).load(imageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).
                                        placeholder(R.drawable.logo).fallback(R.drawable.logo).
                                        into(new BitmapImageViewTarget(img) {

                                        });


                            } else {

                                Toast.makeText(ChanelDetails.this, "Please Try Again.", Toast.LENGTH_SHORT).show();

                            }


                            // Runs after both status branches, so the list redraws even after the
                            // failure toast.
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {

                            e.printStackTrace();

                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                AndyUtils.removeCustomProgressDialog();
                Toast.makeText(ChanelDetails.this, "Please Try Again.", Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(detailsRequest);


    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onAllDetailListClick(String position, String url) {
        // Taps do nothing when the stored preference equals "1". Otherwise, either branch passes
        // the URL to whichever app handles ACTION_VIEW for it.
        if (!pref.getPassword().equals("1")) {
            if (position == "0") {
                Intent newac = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(newac);
            } else {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }

        }

    }

    @Override
    public void onBackPressed() {


        // With no ad ready the activity finishes directly; with one ready, finishing is left to
        // onAdClosed.
        if (interstitial != null && interstitial.isLoaded()) {

            interstitial.show();
        } else {
            finish();
        }


    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the first resume issues a second load; later
        // resumes request a fresh ad.
        interstitial.loadAd(adRequest1);
        super.onResume();
    }
}
