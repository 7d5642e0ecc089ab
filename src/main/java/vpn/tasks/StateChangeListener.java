package vpn.tasks;

public class StateChangeListener implements s3.a_2 {


    public final com.anchorfree.sdk.h0_2 connection;
    public final StateEvent event;


    @Override
    public void c(Object state) {

        g4.l0_2 stateListener = (g4.l0_2) state;

        // Acts only when the stored event said CONNECTED and the new state is IDLE. Every other
        // transition is ignored.
        if (event.stateAndClient.first == g4.l0_2.CONNECTED && stateListener == g4.l0_2.IDLE) {

            com.anchorfree.sdk.l0_2.c().h.b().e(new v2.f_2(this, 8), o2.j_2.i, null);


        }
    }
    @Override
    public void d(u3.l_2 reason) {

    }
    public StateChangeListener(com.anchorfree.sdk.h0_2 session, StateEvent stateEvent) {

        this.connection = session;
        this.event = stateEvent;


    }

}
