// Stand-in for a Firebase Realtime Database snapshot: a JSON node.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public class DataSnapshot {

    JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        ArrayList<DataSnapshot> children = new ArrayList<DataSnapshot>();
        // Children follow the JSON file's order rather than Firebase's key order, and a node that
        // is not an object throws instead of having no children.
        for (JsonElement child : value.getAsJsonObject().asMap().values()) {
            children.add(new DataSnapshot(child));
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
        // Maps with Gson's field rules rather than Firebase's own class mapping.
        return new Gson().fromJson(value, type);
    }
}
