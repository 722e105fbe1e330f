package app.request;

/**
 * Named only by ApiInterface.GetPhoneOnHold; no code in the tree builds it yet.
 */
public class PhoneOnHoldRequest {

}
