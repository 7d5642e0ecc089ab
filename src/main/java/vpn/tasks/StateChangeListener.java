/*
 * Result callback for a state query made after a StateEvent. When the event recorded CONNECTED and
 * the current state is IDLE, it continues l0_2.c().h.b() with v2.f_2(this, 8). Other pairs of
 * states and any failure do nothing.
 */
package vpn.tasks;

public class StateChangeListener implements callbacks.ResultCallback {


    public final com.anchorfree.sdk.h0_2 connection;
    public final StateEvent event;


    @Override
    public void onSuccess(Object state) {

        app.vpn.tasks.VpnState stateListener = (app.vpn.tasks.VpnState) state;

        if (event.stateAndClient.first == app.vpn.tasks.VpnState.CONNECTED && stateListener == app.vpn.tasks.VpnState.IDLE) {

            com.anchorfree.sdk.l0_2.c().h.b().continueWith(new v2.f_2(this, 8));


        }
    }
    @Override
    public void onFailure(errors.VpnException reason) {

    }
    public StateChangeListener(com.anchorfree.sdk.h0_2 session, StateEvent stateEvent) {

        this.connection = session;
        this.event = stateEvent;


    }

}
