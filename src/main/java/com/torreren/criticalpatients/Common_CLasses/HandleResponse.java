package com.torreren.criticalpatients.Common_CLasses;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Receives the result of Common_data.Callback. The reference passed to Callback comes back as the
 * second argument of success.
 */
public interface HandleResponse {
    void success(Response<ResponseBody> response, String reference);

    void failure(Throwable t);
}
