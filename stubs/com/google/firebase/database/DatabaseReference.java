// Stand-in for a Firebase Realtime Database reference: a JSON path.
package com.google.firebase.database;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;

public class DatabaseReference {

    String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    public void addValueEventListener(ValueEventListener listener) {
        JsonObject node;
        // Rereads the whole file on every call and answers once, synchronously, instead of
        // watching for changes; any read or parse failure cancels the listener.
        try (FileReader reader = new FileReader(System.getProperty("firebase.database"))) {
            node = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            listener.onCancelled(new DatabaseError());
            return;
        }
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                // A missing segment yields an empty object, so the listener gets a snapshot with
                // no children; a segment that is not an object throws.
                node = node.has(name) ? node.getAsJsonObject(name) : new JsonObject();
            }
        }
        listener.onDataChange(new DataSnapshot(node));
    }
}
