package com.galnofen.its.busconnect.api.response;

/**
 * Named only by ApiInterface.ResendBookingSMS; no code in the tree reads it yet.
 */
public class ResendBookingSmsResponse {

}
