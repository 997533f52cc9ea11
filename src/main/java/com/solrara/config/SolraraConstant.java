/*
 * Result codes shared by callbacks: 0 is success, 1 is failure, 2 is cancellation.
 */
package com.solrara.config;

public class SolraraConstant {

	/**回调结果码：成功。示例：分享成功、登录成功*/
	public final static int CODE_SUCCESS = 0;
	/**回调结果码：失败。示例：分享失败、登录失败*/
	public final static int CODE_FAIL = 1;
	/**回调结果码：取消。示例：分享取消、登录取消*/
	public final static int CODE_CANCEL = 2;

}
