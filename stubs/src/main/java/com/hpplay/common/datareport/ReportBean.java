package com.hpplay.common.datareport;

import com.hpplay.common.asyncmanager.AsyncHttpParameter;

/** Stand-in for the common library's report (outside code): the request to send. */
public class ReportBean {
    public AsyncHttpParameter httpParameter;
    public String encryptVersion;
}
