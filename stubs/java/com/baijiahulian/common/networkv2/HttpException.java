// Stand-in for the Baijiayun network library (com.baijiahulian.common): a failed request, passed to onVideoInfoInitialized.
package com.baijiahulian.common.networkv2;

public class HttpException extends Exception {
}
