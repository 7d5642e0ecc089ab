/*
 * Lists banks built from three parallel resource arrays and filters them by name as the user
 * types. onCreate builds one BankItem per name and gives the adapter the same list object it
 * fills, so the full list shows on first layout. Each keystroke runs filter, which swaps in a new
 * list of matches while banks keeps the complete set, so clearing the search shows everything
 * again. Back presses wait for AdHelper's back ad to be dismissed.
 */
package com.dranolin.currentmobiletrackerlocation.Activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BankAdapter;

import com.dranolin.currentmobiletrackerlocation.R;

import java.util.ArrayList;
import java.util.List;

import app.handlers.ActivityClickListener;

import ads.AdHelper;

public class BankBalanceActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    public TypedArray bankImages;
    public String[] bankNames;
    public String[] bankNumbers;
    public BankAdapter bankAdapter;
    public RecyclerView bankList;
    public EditText searchInput;
    public ImageView backButton;

    /**
     * Master list of every bank; filter reads from it and never changes it.
     */
    public List<BankItem> banks = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_balance);
        bankImages = getResources().obtainTypedArray(R.array.bank_image);
        bankNames = getResources().getStringArray(R.array.bank_name);
        bankNumbers = getResources().getStringArray(R.array.bank_number);
        backButton = findViewById(R.id.abb_iv_back);
        bankList = findViewById(R.id.abb_rv_bank);
        searchInput = findViewById(R.id.abb_et_search);


        bankAdapter = new BankAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        bankList.setLayoutManager(manager);
        // The adapter shares this list rather than copying it, so the items added in the loop
        // below are the ones it displays.
        bankAdapter.items = banks;
        bankAdapter.notifyDataSetChanged();
        bankList.setAdapter(bankAdapter);

        AdHelper.showNativeAd(BankBalanceActivity.this, findViewById(R.id.bottom_banner_container), true);

        // Index i is used in all three arrays, so bank_image and bank_number must hold at least as
        // many entries as bank_name, in the same order. getResourceId returns 0 for an entry that
        // is not a resource.
        for (int i = 0; i < bankNames.length; i++) {
            BankItem bankItem = new BankItem();
            bankItem.imageResId = bankImages.getResourceId(i, 0);
            bankItem.name = bankNames[i];
            bankItem.number = bankNumbers[i];
            banks.add(bankItem);
        }
        // Returns the TypedArray to the system; it must not be read after this, which is why every
        // image id is copied into a BankItem first.
        bankImages.recycle();

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        backButton.setOnClickListener(new ActivityClickListener(BankBalanceActivity.this, 0));
    }

    /**
     * Case-insensitive substring match on the bank name, so "ban" matches "State Bank". An empty
     * string matches every item, which restores the full list.
     */
    private void filter(String text) {


        ArrayList<BankItem> filteredList = new ArrayList<>();

        // running a for loop to compare elements.
        for (BankItem item : banks) {
            // checking if the entered string matched with any item of our recycler view.
            if (item.name.toLowerCase().contains(text.toLowerCase())) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredList.add(item);
            }
        }
        // at last we are passing that filtered
        // list to our adapter class.
        bankAdapter.items = filteredList;
        bankAdapter.notifyDataSetChanged();
        bankAdapter.notifyDataSetChanged();
    }


    /**
     * Holder for one row: a drawable id, a display name and a contact number, all taken from the
     * same index of the resource arrays.
     */
    public class BankItem {
        public int imageResId;
        public String name;
        public String number;
    }

    @Override
    public void onBackPressed() {
        AdHelper.showBackAd(BankBalanceActivity.this, new AdHelper.DismissListener() {
            @Override
            public void onDismiss() {
                BankBalanceActivity.super.onBackPressed();

            }
        });
    }
}
