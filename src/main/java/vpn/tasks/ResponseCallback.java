package vpn.tasks;

import java.io.IOException;

public class ResponseCallback implements ka.e{



    public final androidx.lifecycle.o_2 liveData;

    /**
     * Downloader is not kept.
     */
    public ResponseCallback(FileDownloader Downloader, androidx.lifecycle.o_2 liveData) {
        this.liveData = liveData;
    }

    @Override
    public void a(ka.d_2 call, ka.c0_2 response ) {

        // A non-success response becomes an UnsuccessfulResponseException. An IOException is
        // passed on unchanged.
        if(response.i()){

            ((o2.j_2) liveData.m).t(response);

        }else{

            liveData.h(new UnsuccessfulResponseException());
        }


    }

    @Override
    public void b(ka.d_2 call, IOException e) {

        liveData.h(e);

    }
}
