package appstatus;

/** Body of auth/status: the call carries no fields of its own; the session travels in the headers. */
public class AppStatusRequest {
}
