package app.payment.request;

/**
 * Named only by ApiInterface.GetAllAgentOutStandinglist; no code in the tree builds it yet.
 */
public class AllAgentReportRequest {

}
