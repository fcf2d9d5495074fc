/*
 * Central holder of the app's shared settings: the SOAP namespace and service endpoint, the
 * preference file name, two broadcast action strings, the local database location, name and
 * version, user-facing message text, and the names of the remote operations the client invokes.
 * Every member is static, so other classes read these values directly without an instance.
 * HttpUtil falls back to URL when no service.url system property is set, and ProgressLoading shows
 * LOADED_FAILED when a load reports failure.
 */
package com.galberel.util;

public class Constant {
	/**
	 * XML namespace that goes with the remote operation names listed further down; as a plain
	 * string, a change here is not checked at compile time.
	 */
	public static final String NAMESPACE = "http://client.webservice.galberel.com/";
	//服务器地址
	public static final String URL = "http://203.0.113.18/hbsunnywebservice/services/SyncService?wsdl";
	
	//用户登陆信息本地存储
	public static final String MYPREFERENCES  = "myPreferences";
	//快速招聘匹配检索入口点
	public static final String COMPANY_SEARCH_ACTION_NAME = "com.galberel.company.search.boradcast";
	//精确搜索入口点
	public static final String SEARCH_ACTION_NAME = "com.galberel.search.boradcast";
	
	//headpath
	public static final String HEADPATH = "http://www.media.example/jtoa";
	
	/**
	 * Absolute path that embeds the application package name, so it points at this app's own
	 * database directory only while that package name stays the same.
	 */
	public static final String DATABASE_PATH = "/data/data/com.galberel.client/databases";
	
	/**
	 * File name of the local database inside DATABASE_PATH; together the two give its full
	 * location.
	 */
	public static final String DB_NAME = "hbsunny_db";
	
	public static final int VERSION = 1;
	
	//加载数据失败提示语
	public static final String LOADED_FAILED = "加载数据失败,请稍后再试！";
	
	/*********************** RPC方法 ***********************/
	//check version
	public static String METHOD_NAME_VERSION = "getVersionInfo";
	/**
	 * Remote operation names are plain strings, so their spelling must match the service exactly;
	 * names such as getCompnayStations and addFiendToGroup are kept as they stand.
	 */
	public static final String METHOD_LOGIN = "userLogin";
	public static final String METHOD_getUserInfoGetById = "getUserInfoGetById";
	public static final String METHOD_getUserById = "getUserById";
	public static final String METHOD_modifyUserInfo = "modifyUserInfo";
	public static final String METHOD_findPwdBySendMail = "findPwdBySendMail";
	public static final String METHOD_getBriefInfo = "getBriefInfo";
	public static final String METHOD_updateBriefInfo = "updateBriefInfo";
	public static final String METHOD_userRegister = "userRegister";
	public static final String METHOD_getCompnayStations = "getCompnayStations";
	/**
	 * Unlike most names here this field is not final, so any class can reassign it at runtime and
	 * every later reader sees the new value.
	 */
	public static String METHOD_getCompanyList = "getCompanyList";
	public static final String METHOD_companyDetail = "companyDetail";
	//招聘会
	public static final String METHOD_getJobFairList = "getJobFairList";
	public static final String METHOD_getJobFairDetail = "getJobFairDetail";
	public static final String METHOD_getEmerProjectList = "getEmerProjectList";
	
	
	public static final String METHOD_applyStation = "applyStation";
	public static final String METHOD_collectStation = "collectStation";
	public static final String METHOD_getApplyHistoryList = "getApplyHistoryList";
	public static final String METHOD_getCollectHistoryList = "getCollectHistoryList";
	//文章
	public static final String METHOD_getArticleTypeList = "getArticleTypeList";
	public static final String METHOD_getArticleList = "getArticleList";
	public static final String METHOD_getArticleDetail = "getArticleDetail";
	public static final String METHOD_getAllArticleList = "getAllArticleList";
	
	public static final String METHOD_getEmerCompanyList = "getEmerCompanyList";
	public static final String METHOD_stationDetail = "stationDetail";
	public static final String METHOD_getEmerProjectDetail = "getEmerProjectDetail";
	public static final String METHOD_updateMessageStatus = "updateMessageStatus";
	public static final String METHOD_addBatchMessage = "addBatchMessage";
	public static final String METHOD_getTwoFriendMessageList = "getTwoFriendMessageList";
	public static final String METHOD_getMyMessageList = "getMyMessageList";
	public static final String METHOD_getSendMessageList = "getSendMessageList";
	
	public static final String METHOD_getBusDetail = "getBusDetail";
	
	//站内交友
	public static final String METHOD_delFriend = "delFriend";
	public static final String METHOD_addFriendGroup = "addFriendGroup";
	public static final String METHOD_delFriendGroup = "delFriendGroup";
	public static final String METHOD_addFiendToGroup = "addFiendToGroup";
	public static final String METHOD_modifyFriendRemark ="modifyFriendRemark";
	public static final String METHOD_modifyFriendGroup ="modifyFriendGroup";
	public static final String METHOD_changeFriendGroup ="changeFriendGroup";
	public static final String METHOD_searchFriendByNickName ="searchFriendByNickName";
	
	public static final String METHOD_getHotInvitationList = "getHotInvitationList";
	public static final String METHOD_SearchInvitationByContent = "searchInvitationByContent";
	public static final String METHOD_checkIsFriend ="checkIsFriend";
	public static final String METHOD_addFiendToNewGroup = "addFiendToNewGroup";
	
	//精确搜索
	public static final String METHOD_searchNewsList = "searchNewsList";
	public static final String METHOD_searchStationList = "searchStationList";
	
	/*********************** RPC方法 ***********************/
	

	//尚未登陆提示语
	public static String NO_LOGIN_TIP = "还未登录?";
	
}
