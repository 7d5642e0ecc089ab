/*
 * One class implements nine interfaces and keeps per-use state in target and kind. Each method
 * casts target to the type it expects, so an instance only works for the methods that match the
 * target it was built with. kind picks branches in d, e, f and onDismiss, while a, b, c, close and
 * protect ignore it. The methods apply listeners to a service, send requests, close a descriptor,
 * dispatch stop reasons, look up elements, and move between screens after an ad is dismissed.
 */
package vpn.tasks;

import android.app.Activity;
import android.content.Intent;
import android.os.ParcelFileDescriptor;

import com.anchorfree.pingtool.VpnRouter;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityCompassCategory;
import com.dranolin.currentmobiletrackerlocation.Activity.ActivityConnectToVPN;
import com.dranolin.currentmobiletrackerlocation.Activity.CompassActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.GetStartActivity;
import com.dranolin.currentmobiletrackerlocation.Activity.ThankYouActivity;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.xbill.DNS.DecorateInfo;

import ads.AdHelper;

@SuppressWarnings({"all"}) public final class VpnCallbackAdapter implements com.anchorfree.sdk.b0_2.c_2, v3.a_2 , VpnRouter, DecorateInfo, s3.c_2, AdHelper.DismissListener, b9.a_2.a_3, b9.w_2.e, c9.b_2.b_3
{

    // Selects the branch in the switching methods; each branch documents which values it accepts.
    public final int kind;
    public final Object target;

    public VpnCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object service1) {


        d4.f_2 adapter = (d4.f_2) this.target;
        com.anchorfree.vpnsdk.vpnservice.f_2 service = (com.anchorfree.vpnsdk.vpnservice.f_2) service1;
        Objects.requireNonNull(adapter);


        // Each of the four calls is wrapped separately, so one that throws does not stop the
        // others; failures are logged through adapter.a.
        try {

            service.t(adapter.d);

        } catch (Exception ex1) {

            adapter.a.c(ex1, "");

        }

        try {

            service.A(adapter.e);

        } catch (Exception ex2) {

            adapter.a.c(ex2, "");

        }

        try {

            service.m(adapter.f);

        } catch (Exception ex2) {

            adapter.a.c(ex2, "");

        }

        try {

            service.s(adapter.k);

        } catch (Exception ex2) {

            adapter.a.c(ex2, "");

        }

        // Runs after all four attempts, whether or not they threw.
        adapter.c(app.vpn.tasks.VpnState.IDLE);

    }

    @Override
    public final bolts.Task b(int i) {

        v2.o_2 api = (v2.o_2) ((com.anchorfree.sdk.e) this.target).f;
        // Runs v2.i_2(api, 1) only after api.a() succeeds; otherwise the failure passes through.
        return api.a().onSuccessTask(new v2.i_2(api, 1));
    }

    @Override
    public final b9.i_2 c(int fd, int server) {

        k9.b_2.a_2 swp = (k9.b_2.a_2) this.target;


        // Passes null as the third value, where DelegateAdapter.c passes an Integer.
        b9.i_2 pair = swp.k(fd, server, null);


        return pair;


    }

    @Override
    public void close() {
        ParcelFileDescriptor fd = (ParcelFileDescriptor) this.target;
        try {
            // An IOException from close is logged through w3.p.n and not rethrown.
            fd.close();
        } catch (IOException e4) {
            w3.p.n.c(e4, "");
        }
    }

    @Override
    public final void d(v3.e reason) {

        // kind 1 calls the listener's d and ignores reason. Any other kind hands reason to a
        // d4.d_2 task on the shared executor AFVpnService.I, so handling happens off the calling
        // thread.
        switch (this.kind) {

            case 1:

                h3.d_2 listener = (h3.d_2) this.target;

                listener.d();

                return;


            default:

                AFVpnService clientdispatcher = (AFVpnService) this.target;

                Objects.requireNonNull(clientdispatcher);


                Executor executor1 = AFVpnService.I;
                executor1.execute(new d4.d_2(clientdispatcher, reason, 1));

                break;


        }
    }

    @Override
    public final Object e(Object cons, int index) {

        // kind 13 works on i9 types and any other kind on j9 types. The element at index comes
        // from z0(). If b1(value, true) is true, the result of f1(value, true, h1()) is returned;
        // otherwise the element is returned unchanged.
        switch (this.kind) {

            case 13:


                i9.r_2 order = (i9.r_2) this.target;
                Integer process = (Integer) cons;

                i9.t_2 pair1 = (i9.t_2) order.z0()[index];


                return pair1.b1(process, true) ? (i9.t_2) pair1.f1(process, true, pair1.h1()) : pair1;

            default:

                j9.l_2 liveData = (j9.l_2) this.target;
                Integer date = (Integer) cons;

                j9.m_2 host = (j9.m_2) liveData.z0()[index];

                return host.b1(date, true) ? (j9.m_2) host.f1(date, true, host.h1()) : host;


        }
    }

    @Override
    public final int f(int index) {

        // kind 11 reads field A from a j9.m_2 array, and any other kind from an i9.t_2 array. An
        // index outside the array throws ArrayIndexOutOfBoundsException.
        switch (this.kind) {

            case 11:

                j9.m_2[] location = (j9.m_2[]) this.target;

                int i = location[index].A;
                return i;


            default:

                i9.t_2[] location2 = (i9.t_2[]) this.target;

                int input = location2[index].A;
                return input;


        }
    }

    @Override
    public final void onDismiss() {

        // Kinds 6 and 7 both open CompassActivity from the category screen and differ only in the
        // boolean extra, isStandard or isCamera. Kind 8 and default open ThankYouActivity from the
        // connect screen or the get-start screen, and kind 9 calls goToGetStart.
        switch (this.kind) {

            case 6:

                ActivityCompassCategory listener = (ActivityCompassCategory) this.target;
                Objects.requireNonNull(listener);

                // The intent is built with listener.activity as its context but started through
                // listener itself.
                Intent check = new Intent(listener.activity, CompassActivity.class);

                check.putExtra("isStandard",true);
                listener.startActivity(check);
                return;


            case 7:

                ActivityCompassCategory callback = (ActivityCompassCategory) this.target;
                Objects.requireNonNull(callback);

                Intent toCompassActivity = new Intent(callback.activity, CompassActivity.class);

                toCompassActivity.putExtra("isCamera",true);
                callback.startActivity(toCompassActivity);
                return;


            case 8:

                Activity vpnActivity = (ActivityConnectToVPN) this.target;
                Objects.requireNonNull(vpnActivity);
                vpnActivity.startActivity(new Intent(vpnActivity, ThankYouActivity.class));
                return;

            case 9:
                ((ActivityConnectToVPN) this.target).goToGetStart();
                return;


            default:

                Activity activity = (GetStartActivity) this.target;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, ThankYouActivity.class));


        }
    }

    // Forwards the index to NetworkSettings.a; kind is not consulted.
    @Override
    public final void protect(int index) {
        ((settings.NetworkSettings) this.target).a(index);
    }
}
