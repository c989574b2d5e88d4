// Stand-in for the Alibaba NUI SDK's KwsResult: a keyword-spotting answer (this stand-in spots none).
package com.alibaba.idst.nui;

public class KwsResult {
}
