package org.cocos2dx.cpp;

public class ZPActivity {
	public void getZPActivityStatus()
	{
		HttpThread myThread = new HttpThread();
		// Post_status is also used by getDuiHuanStatus; only the value passed to setActType tells
		// the two requests apart.
		myThread.setKey(Post_status);
		myThread.setActType(Act_Zhuanpan); // 大转盘活动
		// HttpThread is run as the Runnable of a new Thread, so the request runs off the caller's
		// thread and the method returns at once.
		Thread thread = new Thread(myThread);
		thread.start();
	}
	// 点击大转盘 判断是否可以进行大转盘抽奖
	public void getZPEnabled()
	{
		HttpThread myThread = new HttpThread();
		myThread.setKey(Post_click);
		myThread.setActType(Act_Zhuanpan); // 大转盘活动
		Thread thread = new Thread(myThread);
		thread.start();
	}
	
	// 获取奖励
	public void getAward( int awardId)
	{
		HttpThread myThread = new HttpThread();
		myThread.setKey(Post_getAward);
		myThread.setActType(Act_Zhuanpan); //大转盘活动
		myThread.setAwardId(awardId); //奖励ID
		Thread thread = new Thread(myThread);
		thread.start();
	}
		
	// 礼品兑换
	public void exchange( int awardId, String phoneNum, String userName, String address)
	{
		// All request fields are set before start(), so the new thread sees them.
		HttpThread myThread = new HttpThread();
		myThread.setKey(Post_exchange);
		myThread.setActType(Act_Zhuanpan); //大转盘活动
		myThread.setAwardId(awardId); //要兑换的礼品ID
		myThread.setPhoneNum(phoneNum); // 兑换礼品的手机号
		myThread.setUserName( userName); // 玩家昵称
		myThread.setAddress(address); // 领取地址信息
		Thread thread = new Thread(myThread);
		thread.start();
	}
			
	// 兑换码兑换 输入激活码
	public void getCode( String awardCode)
	{
		HttpThread myThread = new HttpThread();
		myThread.setKey(Post_getCode);
		myThread.setActType(Act_Zhuanpan); //大转盘活动
		myThread.setAwardCode(awardCode);
		Thread thread = new Thread(myThread);
		thread.start();
	}

	// 兑换码兑换 获取兑换活动
	public void getDuiHuanStatus()
	{
		HttpThread myThread = new HttpThread();
		myThread.setKey(Post_status);
		myThread.setActType(Act_DuiHuan); //兑换码活动
		Thread thread = new Thread(myThread);
		thread.start();
	}
		
	//客服反馈信息
	public void Feedback(String phoneNum, String content)
	{
		// Feedback uses Act_Kefu instead of Act_Zhuanpan and sets no award fields.
		HttpThread myThread = new HttpThread();
		myThread.setKey(Post_Feedback);
		myThread.setActType(Act_Kefu); //客服
		myThread.setPhoneNum(phoneNum);
		myThread.setContent(content);
		Thread thread = new Thread(myThread);
		thread.start();
	}
	
	/**
	 * These strings are passed unchanged to setActType, and the Post_ values to setKey.
	 */
	public static final String Act_Zhuanpan = "ZhuanPan"; // 大转盘
	public static final String Act_DuiHuan = "DuiHuan"; // 兑换码
	public static final String Act_Kefu = "kefu"; // 客服
		
	// action
	public static final String Post_status = "status"; // 大转盘状态
	public static final String Post_click = "click"; // 点击大转盘按钮
	public static final String Post_getCode = "getCode";// 获取兑换码 点击 抽奖按钮
	public static final String Post_getAward = "getAward"; // 点击抽奖按钮 后 获取奖励
	public static final String Post_exchange = "exchange"; // 大转盘兑换
	public static final String Post_Feedback = "feedback"; //反馈
}
