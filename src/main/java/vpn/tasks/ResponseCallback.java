/*
 * Bridges an OkHttp asynchronous call into a bolts TaskCompletionSource. A response with a 2xx
 * code becomes the task result, any other code fails the task with UnsuccessfulResponseException,
 * and a transport failure fails it with the IOException.
 */
package vpn.tasks;

import java.io.IOException;

public class ResponseCallback implements okhttp3.Callback {



    public final bolts.TaskCompletionSource liveData;

    public ResponseCallback(FileDownloader Downloader, bolts.TaskCompletionSource liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {

        if(response.isSuccessful()){

            // The try variants ignore a second completion instead of throwing.
            liveData.trySetResult(response);

        }else{

            liveData.trySetError(new UnsuccessfulResponseException());
        }


    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {

        liveData.trySetError(e);

    }
}
