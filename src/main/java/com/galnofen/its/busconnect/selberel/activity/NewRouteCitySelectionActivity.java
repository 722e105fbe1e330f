/*
 * Lets the user pick a from city and a to city from lists passed in as JSON extras, then opens
 * CreateRouteStep2Activity with the choice. The name and id lists are parallel: picking a name
 * finds its index in the name list and takes the id at the same index. Save and swap both check
 * that two ids are chosen and that they differ numerically before acting. Without extras, no
 * adapters or selection listeners are set, so both ids stay null and save only prompts for a from
 * city.
 */
package com.galnofen.its.busconnect.selberel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

public class NewRouteCitySelectionActivity extends AppCompatActivity {
    private Button saveButton, cancelButton;
    private AutoCompleteTextView fromCityView, toCityView;
    /**
     * Parallel to cityIdList: the name at index i belongs to the id at index i. Both are decoded
     * from the intent and sent on unchanged to the next step.
     */
    private List<String> cityNameList;
    private List<String> cityIdList;
    private ArrayAdapter<String> fromCityAdapter, toCityAdapter;
    /**
     * Null until a suggestion is picked. Ids are strings, but save and swap compare them as
     * integers.
     */
    private String fromCityId, toCityId, fromCityName, toCityName;
    private Bundle extras;
    private final Gson jsonConverter = new Gson();
    private ImageView swapImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_route_city_selection);

        swapImage = findViewById(R.id.img_swap);
        toCityView = findViewById(R.id.actv_to_city);
        fromCityView = findViewById(R.id.actv_from_city);
        cancelButton = findViewById(R.id.btn_cancel);
        saveButton = findViewById(R.id.btn_save);
        ((TextView) findViewById(R.id.txt_toolbar_title)).setText("City Selection");
        ImageView imgActionBack = findViewById(R.id.img_action_back);
        // Back arrow only closes this screen.
        imgActionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ImageView img_home = findViewById(R.id.img_home);
        img_home.setVisibility(View.VISIBLE);
        img_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NewRouteCitySelectionActivity.this, NavigationDrawerActivity.class);
                // CLEAR_TASK together with NEW_TASK clears the current task, so home starts fresh
                // and back does not return to this screen.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        extras = getIntent().getExtras();
        if (extras != null) {
            // A local Gson decodes here; the field instance is used by the save handler.
            Gson jsonConverter = new Gson();

            cityNameList = new ArrayList<>();
            cityIdList = new ArrayList<>();

            // TypeToken keeps the List<String> element type so Gson can decode the JSON arrays
            // into string lists.
            Type cityType = new TypeToken<List<String>>() {
            }.getType();

            // Both lists must be present and the same length; the selection lookups index the id
            // list with positions from the name list.
            cityNameList = jsonConverter.fromJson(extras.getString("CityNameList"), cityType);
            cityIdList = jsonConverter.fromJson(extras.getString("CityIdList"), cityType);

            fromCityAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, cityNameList);
            fromCityView.setAdapter(fromCityAdapter);
            toCityAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, cityNameList);
            toCityView.setAdapter(toCityAdapter);

            fromCityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Looks up the chosen text in the name list instead of using the click
                    // position, since the adapter's position refers to the filtered suggestions.
                    // With duplicate names, the first index wins. If nothing matches, the previous
                    // id and name are kept.
                    for (int i = 0; i < cityNameList.size(); i++) {
                        String cityname = cityNameList.get(i);

                        if (cityname.equals(fromCityView.getText().toString())) {
                            fromCityId = cityIdList.get(i);
                            fromCityName = cityNameList.get(i);
                            break;
                        }
                    }

                    // equals is false while toCityId is still null, so no warning appears before
                    // both cities are picked. The warning only informs; save checks again.
                    if (fromCityId.equals(toCityId)) {
                        Toast.makeText(NewRouteCitySelectionActivity.this, "From and To City Can Not be same", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            toCityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Same lookup as the from side, by full text against the name list.
                    for (int i = 0; i < cityNameList.size(); i++) {
                        String cityname = cityNameList.get(i);

                        if (cityname.equals(toCityView.getText().toString())) {
                            toCityId = cityIdList.get(i);
                            toCityName = cityNameList.get(i);
                            break;
                        }
                    }

                    // the from city may not be chosen yet
                    if (fromCityId != null && fromCityId.equals(toCityId)) {
                        Toast.makeText(NewRouteCitySelectionActivity.this, "From and To City Can Not be same", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: from city set, to city set, then different ids. Ids are
                // compared as integers, so "12" and "012" count as the same city, and an id that
                // is not an integer makes parseInt throw.
                if (TextUtils.isEmpty(fromCityId))
                    Toast.makeText(NewRouteCitySelectionActivity.this, "Select From City", Toast.LENGTH_SHORT).show();
                else if (TextUtils.isEmpty(toCityId))
                    Toast.makeText(NewRouteCitySelectionActivity.this, "Select To City", Toast.LENGTH_SHORT).show();
                else if (Integer.parseInt(fromCityId) == Integer.parseInt(toCityId))
                    Toast.makeText(NewRouteCitySelectionActivity.this, "From and To City Can Not be same", Toast.LENGTH_SHORT).show();
                else {
                    // Passes the names and ids on together with both full lists, so the next step
                    // can offer the same cities.
                    Intent intent = new Intent(NewRouteCitySelectionActivity.this, CreateRouteStep2Activity.class);
                    intent.putExtra("FromCityName", fromCityName);
                    intent.putExtra("FromCityId", fromCityId);
                    intent.putExtra("ToCityName", toCityName);
                    intent.putExtra("ToCityId", toCityId);
                    intent.putExtra("CityNameList", jsonConverter.toJson(cityNameList));
                    intent.putExtra("CityIdList", jsonConverter.toJson(cityIdList));
                    intent.putExtra("CityIdList", jsonConverter.toJson(cityIdList));
                    // Mode 1 of the next step is a new route, which is not date-wise.
                    intent.putExtra("IntentType", 1);
                    intent.putExtra("IsDateWise", "0");

                    startActivity(intent);
                }
            }
        });


        swapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Swap needs the same checks as save, so both cities must be chosen and differ.
                if (TextUtils.isEmpty(fromCityId))
                    Toast.makeText(NewRouteCitySelectionActivity.this, "Select From City", Toast.LENGTH_SHORT).show();
                else if (TextUtils.isEmpty(toCityId))
                    Toast.makeText(NewRouteCitySelectionActivity.this, "Select To City", Toast.LENGTH_SHORT).show();
                else if (Integer.parseInt(fromCityId) == Integer.parseInt(toCityId))
                    Toast.makeText(NewRouteCitySelectionActivity.this, "From and To City Can Not be same", Toast.LENGTH_SHORT).show();
                else {

                    // Swap example: from "A" (id 3) and to "B" (id 7) become from "B" (id 7) and
                    // to "A" (id 3). The ids are swapped through temp, and the names are taken
                    // from the two text boxes as they read before either is changed.
                    String temp = fromCityId;
                    String tempName = toCityView.getText().toString().trim();

                    fromCityId = toCityId;
                    fromCityName = toCityName;
                    toCityId = temp;
                    toCityName = fromCityView.getText().toString().trim();

                    // setText on an AutoCompleteTextView can start filtering and open the
                    // suggestion list, so both drop-downs are closed right after.
                    toCityView.setText(fromCityView.getText().toString().trim());
                    fromCityView.setText(tempName);

                    toCityView.dismissDropDown();
                    fromCityView.dismissDropDown();
                }
            }
        });

    }
}
