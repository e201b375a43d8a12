package org.cocos2dx.cpp;

/**
 * The method bodies are empty, so calls here send nothing. Act_Kefu and Post_Feedback hold
 * different values from those in ZPActivity.
 */
public class ZZActivity {
	
	// 礼品兑换
	public void exchange( int awardId, String phoneNum, String userName, String address)
	{
		
	}
			
	// 兑换码兑换 输入激活码
	public void getCode( String awardCode)
	{
		
	}
	
	public static final String Act_Zhuanpan = "ZhuanPan"; // 大转盘
	public static final String Act_DuiHuan = "DuiHuan"; // 兑换码
	public static final String Act_Kefu = "momo"; // 客服
		
	public static final String Post_Feedback = "kkk"; //反馈
}
