/*
 * Declares a callback-based HTTP contract: GET and POST calls that report a Response, plus a
 * reset.
 */
package app.network;

import java.util.Map;

import callbacks.Callback;

import models.Response;

public interface NetworkLayer {
  void requestGet(String baseUrl, String path, Map<String, String> params, Callback<Response> callback);
  void requestPost(String baseUrl, String path, Map<String, String> params, Callback<Response> callback);
  void reset();
}
