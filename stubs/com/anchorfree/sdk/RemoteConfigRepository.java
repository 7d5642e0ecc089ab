// Stand-in for the VPN SDK's remote-config store of one carrier: the last config stored for it.
package com.anchorfree.sdk;

import java.util.Map;

import models.Response;

public class RemoteConfigRepository {
    public final Map<String, Response> storage;
    public final Object source;
    public final String b;
    public final v_2 c = new v_2();

    public RemoteConfigRepository(Map<String, Response> storage, Object source, String carrierId) {
        this.storage = storage;
        this.source = source;
        this.b = carrierId;
    }

    public Response b() {
        return storage.get(b);
    }

    /** The "files" object of the stored config, or null when there is none. */
    public RemoteConfigLoader.FilesObject getFiles() {
        Response response = b();
        if (response == null || response.getBody() == null || response.getBody().isEmpty()) return null;
        com.google.gson.JsonElement files = new com.google.gson.JsonParser().parse(response.getBody()).getAsJsonObject().get("files");
        if (files == null || !files.isJsonObject()) return null;
        Map<String, String> values = new java.util.HashMap<>();
        for (Map.Entry<String, com.google.gson.JsonElement> entry : files.getAsJsonObject().entrySet()) values.put(entry.getKey(), entry.getValue().getAsString());
        return new RemoteConfigLoader.FilesObject(values);
    }
}
