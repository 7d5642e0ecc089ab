package app.vpn.model;

/** Details that come with a transport failure. */
public class ErrorDetails {
}
