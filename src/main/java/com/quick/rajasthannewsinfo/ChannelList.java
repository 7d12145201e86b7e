/*
 * Lists media channels or papers in a two-column grid, chosen by the ID extra stored as Type: "1"
 * picks the channel list, and any other value picks the paper list. Load fetches the list with one
 * GET, parses it into list, shows the msg text, and then copies the entries into listfinal in rank
 * order; listfinal is what the adapter displays. Tapping an entry opens ChanelDetails with the
 * tapped value and the same Type, and back finishes the activity. When an interstitial is loaded,
 * either action shows the ad first, and the close handler reads Fin and pos to decide between
 * finishing and opening the details.
 */
package com.quick.rajasthannewsinfo;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.quick.rajasthannewsinfo.Adapter.AllNewsAdapter;
import com.quick.rajasthannewsinfo.Model.News;
import com.quick.rajasthannewsinfo.Utils.AndyUtils;
import com.quick.rajasthannewsinfo.Utils.Const;
import com.quick.rajasthannewsinfo.Utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelList extends AppCompatActivity implements View.OnClickListener, AllNewsAdapter.DailyListClick {

    private RecyclerView News_List;
    private AllNewsAdapter adapter;
    /**
     * list holds entries in the order parsed, and listfinal holds the rank-ordered copies bound to
     * the adapter.
     */
    private ArrayList<News> list, listfinal;
    private Toolbar toolbar;
    private String id;
    private ActionBar actionBar;
    PreferenceHelper pref;
    RequestQueue requestQueue;
    InterstitialAd interstitial;
    public AdRequest adRequest1;
    int all = 0;
    TextView disc;
    String Type = "";
    String fulldic;
    /**
     * Fin and pos carry the pending action across the interstitial. onBackPressed sets Fin to "1",
     * onDailyListClick sets Fin to "0" and pos to the tapped value, and onAdClosed acts on both.
     */
    String Fin = "0";
    String pos = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_channel_list);

        pref = new PreferenceHelper(this);
        requestQueue = Volley.newRequestQueue(this);
        // The ID extra holds the type code, not an entry id. Load calls Type.equals on it, so the
        // extra must be present, and it is forwarded to ChanelDetails under the Type key.
        Type = getIntent().getStringExtra("ID");


        actionBar = getSupportActionBar();
        setTitle("Top Media");

        disc = findViewById(R.id.DiscText);
        list = new ArrayList<>();
        listfinal = new ArrayList<>();
        News_List = findViewById(R.id.recycler_list);

        RecyclerView.LayoutManager mLayoutManager1 = new GridLayoutManager(this, 2);

        // Spacing of 6 dp between the two columns, converted to pixels for the current screen.
        News_List.addItemDecoration(new AndyUtils.GridSpacingItemDecoration(2, dpToPx(6), true));
        News_List.setLayoutManager(mLayoutManager1);
        News_List.setItemAnimator(new DefaultItemAnimator());
        News_List.setNestedScrollingEnabled(false);
        News_List.setHasFixedSize(true);
        // The adapter is given listfinal, not list, so only the rank-ordered copies appear.
        adapter = new AllNewsAdapter(getApplicationContext(), listfinal, this);
        News_List.setAdapter(adapter);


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

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(pref.getAd2());
        interstitial.loadAd(adRequest1);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // Example: tapping an entry reported as "7" while an ad is loaded sets pos to "7"
                // and Fin to "0", so when the ad closes, ChanelDetails opens with ID "7".
                if (Fin.equals("1")) {
                    finish();
                } else {
                    Intent newac = new Intent(ChannelList.this, ChanelDetails.class);
                    newac.putExtra("ID", pos);
                    newac.putExtra("Type", Type);
                    startActivity(newac);
                }
            }
        });

        Load();

    }

    /**
     * Converts density-independent pixels to whole pixels. Example: 6 dp at density 2.0 gives 12
     * px, and at density 2.625 it gives 15.75, which rounds to 16.
     */
    int dpToPx(int dp) {
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return Math.round(px);
    }


    /**
     * params stays empty and is only logged, so the GET sends no parameters. LISTCHANEL is used
     * when Type is "1" and LISTPAPER otherwise.
     */
    private void Load() {
        AndyUtils.showCustomProgressDialog(this, "LOADING...", false);
        HashMap<String, String> params = new HashMap<String, String>();

        System.out.println(Type);

        String listurl;
        if (Type.equals("1")) {
            listurl = Const.LISTCHANEL;
        } else {
            listurl = Const.LISTPAPER;
        }

        System.out.println("URL <==> " + listurl);
        System.out.println("Request Data<==> " + params.toString());

        StringRequest stringRequest = new StringRequest(Const.GET, listurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AndyUtils.removeCustomProgressDialog();
                        System.out.println("Response<==> " + response);

                        try {

                            JSONObject jsonResponse = new JSONObject(response);
                            String status = jsonResponse.getString("status");
                            if (status.equals("true")) {
                                // Each item supplies id, name, thumb_img and rank; a missing key
                                // throws into the catch below, and listfinal is then left
                                // unfilled.
                                JSONArray channelArray = jsonResponse.getJSONArray("channel_list");

                                for (int i = 0; i < channelArray.length(); i++) {
                                    JSONObject dataOb = channelArray.getJSONObject(i);

                                    News ds = new News();
                                    ds.setId(dataOb.getString("id"));
                                    ds.setTitel(dataOb.getString("name"));
                                    ds.setImg_url(dataOb.getString("thumb_img"));
                                    ds.setRank(dataOb.getString("rank"));

                                    list.add(ds);

                                }
                                // The msg field is shown as plain text after stripHtml removes its
                                // markup.
                                fulldic = jsonResponse.getString("msg");
                                String convertstring = stripHtml(fulldic);
                                disc.setText(convertstring);

                                // Order the entries by rank: for each rank, take the first matching entry
                                for (int j = 0; j <= list.size(); j++) {
                                    // Ranks are matched against j from 0 up to list.size()
                                    // inclusive. Example: ranks "2", "0", "2" give j = 0 to 3; j =
                                    // 0 takes the second entry, j = 2 takes the first, and the
                                    // third is never copied. Ranks above the list size or below
                                    // zero are never matched, and a non-numeric rank throws
                                    // NumberFormatException into the catch. The copies do not
                                    // carry the rank.
                                    int i = 0;

                                    while (i < list.size()) {
                                        News listnew = list.get(i);
                                        String rank = listnew.getRank();
                                        int rankValue = Integer.parseInt(rank);
                                        if (rankValue == j) {
                                            News ds = new News();
                                            ds.setId(listnew.getId());
                                            ds.setTitel(listnew.getTitel());
                                            ds.setImg_url(listnew.getImg_url());

                                            listfinal.add(ds);

                                            break;
                                        }
                                        i++;
                                    }

                                }

                            }


                            // This also runs when status isn't "true", leaving an empty grid with
                            // no toast.
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {

                            e.printStackTrace();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AndyUtils.removeCustomProgressDialog();
                Toast.makeText(ChannelList.this, "Please Try Again.", Toast.LENGTH_SHORT).show();
            }
        });
        // This is the timeout for each attempt; Volley's default retry count and backoff
        // multiplier apply on top of it.
        int socketTimeout = 260000;//260 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);

    }

    public String stripHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return String.valueOf(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            return String.valueOf(Html.fromHtml(html));
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDailyListClick(String position) {
        // Without a loaded ad the details open directly; with one, opening them waits for
        // onAdClosed.
        Fin = "0";
        pos = position;
        if (interstitial != null && interstitial.isLoaded()) {

            interstitial.show();
        } else {
            Intent newac = new Intent(this, ChanelDetails.class);
            newac.putExtra("ID", position);
            newac.putExtra("Type", Type);
            startActivity(newac);
        }

    }

    @Override
    public void onBackPressed() {
        if (interstitial != null && interstitial.isLoaded()) {
            // Marks the pending action as finishing, so onAdClosed finishes instead of opening
            // details.
            Fin = "1";
            interstitial.show();
        } else {
            finish();
        }

    }

    @Override
    protected void onResume() {
        // A shown interstitial can't be shown again, so each resume, such as returning from
        // ChanelDetails, requests a new ad for the next tap or back press.
        interstitial.loadAd(adRequest1);
        super.onResume();
    }
}
