package com.galnofen.its.busconnect.dailyoutstanding.response;

/**
 * Named only by ApiInterface.GetAllAgentOutStandinglist; no code in the tree reads it yet.
 */
public class AllAgentOutstandingListResponse {

}
