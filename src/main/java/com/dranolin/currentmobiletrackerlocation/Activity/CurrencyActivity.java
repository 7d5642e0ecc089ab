/*
 * Currency list screen. Country and currency names are read from the bundled countrycodes.json
 * asset into currencies and shown in a RecyclerView. When a network connection is active, onCreate
 * makes the progress bar visible and builds a Retrofit client, storing it in the shared
 * ApiClient.retrofit. It then enqueues getRates with a CurrencyCallback that receives this
 * activity. A search box rebuilds the adapter from a filtered list after each edit, and back
 * presses wait for AdHelper's back ad to close.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CurrencyAdapter;

import com.dranolin.currentmobiletrackerlocation.AdUtil.MyApp;

import models.CurrencyItem;

import com.dranolin.currentmobiletrackerlocation.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.handlers.CurrencyClearClickListener;
import app.handlers.CurrencyCallback;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;
import androidx.appcompat.app.AppCompatActivity;

import ads.AdHelper;

import api.ApiClient;
import api.WeatherApi;

import retrofit2.Retrofit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrencyActivity extends AppCompatActivity {

    /**
     * Full list parsed from the asset; the search filter reads it but never modifies it.
     */
    public List<CurrencyItem> currencies;
    /**
     * Rebuilt from scratch on every edit of the search box.
     */
    public List<CurrencyItem> filteredCurrencies;
    public Activity activity;

    public TextView dateView;
    public TextView currencyView;

    public ProgressBar progressBar;
    public RecyclerView currencyList;
    public EditText searchInput;
    /**
     * Keeps at most two decimals, so 3.14159 formats as "3.14" and 2.0 as "2".
     */
    public DecimalFormat df = new DecimalFormat("##.##");

    public RelativeLayout currencyDetail;
    public LinearLayout dateLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency);
        activity = CurrencyActivity.this;

        dateView = findViewById(R.id.tvDate);
        currencyView = findViewById(R.id.tvCurrency);
        currencyList = findViewById(R.id.rcCurrency);
        searchInput = findViewById(R.id.search_country_name);
        currencyDetail = findViewById(R.id.curencydetail);
        dateLayout = findViewById(R.id.datelayout);
        progressBar = findViewById(R.id.pbProgress);


        ImageView backView = findViewById(R.id.abb_iv_back);

        backView.setOnClickListener(new CurrencyClearClickListener(CurrencyActivity.this));
        currencies = new ArrayList<>();
        try {
            String data = null;
            try {
                InputStream is = getAssets().open("countrycodes.json");
                // available() is taken as the full file size, a single read fills the buffer, and
                // the bytes are then decoded as UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                data = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Each array element must have the string fields Country_Name, Currency_Name and
            // Currency_Code. A JSONException stops the loop and keeps only the entries parsed
            // before the failing one.
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                CurrencyItem currency = new CurrencyItem();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Pulling items from the array
                currency.countryName = jsonObject.getString("Country_Name");
                currency.currencyName = jsonObject.getString("Currency_Name");
                currency.currencyCode = jsonObject.getString("Currency_Code");
                currencies.add(currency);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapter is built from the asset data before any network request, so the list appears
        // even when offline.
        currencyList.setAdapter(new CurrencyAdapter(activity, currencies));
        currencyList.setLayoutManager(new LinearLayoutManager(activity));
        AdHelper.showBottomNativeAd(CurrencyActivity.this);

        //Checking Internet Connection
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = false;
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        if (networkInfo != null && networkInfo.isConnected()) {
            isConnected = true;
        }
        if (isConnected) {
            progressBar.setVisibility(View.VISIBLE);
            //Getting currency
            String baseUrl = getString(R.string.currency_base_url);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY level makes OkHttp log full request and response bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient Gson accepts slightly malformed JSON from the rates service instead of
            // failing the parse.
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(loggingInterceptor);
            // The same limit of 20 applies to connect, read and write, in whatever unit
            // ApiClient.timeUnit holds.
            long timeout = 20;
            clientBuilder.connectTimeout(timeout, ApiClient.timeUnit);
            clientBuilder.readTimeout(timeout, ApiClient.timeUnit);
            clientBuilder.writeTimeout(timeout, ApiClient.timeUnit);
            OkHttpClient client = clientBuilder.build();
            try {
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.baseUrl(baseUrl);
                retrofitBuilder.client(client);
                // Retrofit callbacks run on the main thread, so CurrencyCallback can update views
                // directly.
                retrofitBuilder.callbackExecutor(androidx.core.content.ContextCompat.getMainExecutor(this));
                GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                retrofitBuilder.addConverterFactory(converterFactory);
                // Overwrites the static ApiClient.retrofit, so any later use of it targets this
                // currency base URL.
                ApiClient.retrofit = retrofitBuilder.build();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Asynchronous: onCreate returns at once and the response arrives in CurrencyCallback.
            ApiClient.retrofit.create(WeatherApi.class).getRates().enqueue(new CurrencyCallback(this));
        } else {
            Toast.makeText(activity, "Network not available. Please try again.", Toast.LENGTH_SHORT).show();
        }

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Typing "IN" keeps a country named "India" because both sides are lowercased. An
            // empty box swaps back to an adapter over the full list.
            @Override
            public void afterTextChanged(Editable s) {
                String value = searchInput.getText().toString();
                filteredCurrencies = new ArrayList<>();
                if (value != null && !value.isEmpty()) {
                    for (int i = 0; i < currencies.size(); i++) {
                        if (currencies.get(i).countryName.toLowerCase().contains(value.toLowerCase())) {
                            filteredCurrencies.add(currencies.get(i));
                        }
                    }
                    if (filteredCurrencies == null)
                        return;
                    currencyList.setAdapter(new CurrencyAdapter(activity, filteredCurrencies));
                    currencyList.setLayoutManager(new LinearLayoutManager(activity));
                } else {
                    currencyList.setAdapter(new CurrencyAdapter(activity, currencies));
                    currencyList.setLayoutManager(new LinearLayoutManager(activity));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        AdHelper.showBackAd(CurrencyActivity.this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                // Runs only from the ad's dismiss callback, so the screen closes after the ad is
                // gone.
                CurrencyActivity.super.onBackPressed();

            }
        });
    }

}
