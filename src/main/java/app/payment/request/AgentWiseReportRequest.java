package app.payment.request;

/**
 * Named only by ApiInterface.AgentWiseOutstandingReport_Select; no code in the tree builds it yet.
 */
public class AgentWiseReportRequest {

}
