/*
 * Parses the bundled city.json once in the constructor and fills three flat lists in tree order,
 * setting each entry's from to the path of its parent. The getters return these same list objects,
 * so any change a caller makes shows up in later calls.
 */
package com.selvarel.api.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvarel.aaa.ui.models.CityInfo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the region tree shipped in assets/city.json (provinces, their cities, their areas) and
 * lists each level flat, with from naming the parent: "" for a province, the province for a city,
 * province + city for an area.
 */
public class CityDataLoader {

    private static final String ASSET_NAME = "city.json";

    private final List<CityInfo> provinces;
    private final List<CityInfo> cities = new ArrayList<>();
    private final List<CityInfo> areas = new ArrayList<>();

    public CityDataLoader(Context context) {
        provinces = read(context);
        for (CityInfo province : provinces) {
            province.setFrom("");
            for (CityInfo city : children(province)) {
                city.setFrom(province.getName());
                cities.add(city);
                for (CityInfo area : children(city)) {
                    // For example, an area under province A and city B gets from "AB", with the
                    // names joined and no separator.
                    area.setFrom(province.getName() + city.getName());
                    areas.add(area);
                }
            }
        }
    }

    private static List<CityInfo> children(CityInfo info) {
        // A node without a children array yields an empty list, so the loops simply skip it.
        return info.getChildren() == null ? new ArrayList<CityInfo>() : info.getChildren();
    }

    private static List<CityInfo> read(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET_NAME), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<CityInfo>>() {
            }.getType());
        } catch (IOException e) {
            // A missing or unreadable asset makes the constructor fail rather than leaving the
            // lists empty.
            throw new IllegalStateException("cannot read assets/" + ASSET_NAME, e);
        }
    }

    public List<CityInfo> getProvinces() {
        return provinces;
    }

    public List<CityInfo> getCities() {
        return cities;
    }

    public List<CityInfo> getAreas() {
        return areas;
    }
}
