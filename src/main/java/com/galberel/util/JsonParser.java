/*
 * Turns JSON response strings into beans, maps, lists or plain strings, with each payload read
 * from a top-level "message" object. Each method parses its input, reads fixed keys from that
 * object, and fills a result it creates itself. A JSONException is caught, its stack trace is
 * printed, and whatever was filled so far is returned. The methods share no state, and the single
 * instance from getInstance only holds them. A null input gives an empty map, an empty string, an
 * empty list, or a bean with no fields set.
 */
package com.galberel.util;

import com.galberel.bean.AdvisoryInfo;
import com.galberel.bean.AdvisoryType;
import com.galberel.bean.Company;
import com.galberel.bean.EmerCompanyInfo;
import com.galberel.bean.EmerProjectInfo;
import com.galberel.bean.JobFair;
import com.galberel.bean.PositionCollectHistory;
import com.galberel.bean.Resume;
import com.galberel.bean.Station;
import com.galberel.bean.StationDetail;
import com.galberel.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

	/**
	 * Created once when the class loads; the parser has no other fields, so every caller of
	 * getInstance shares this object and needs no setup call.
	 */
	private static JsonParser parser = new JsonParser();

	public static JsonParser getInstance() {
		return parser;
	}

	/**
	 * Returns a map with "status" and "msg" from the message object. On null input or a JSON error
	 * the map is empty or partly filled: if "msg" is missing, only "status" is present.
	 */
	public Map getRegisterInfo(String result) {
		// Echoes the raw response to standard output before any parsing, even when it is null.
		System.out.println(result+"-------");
		Map<String, String> map = new HashMap<String, String>();
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					// getJSONObject throws JSONException when "message" is absent or is not an
					// object, so that case ends in the catch block with the map still empty.
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						map.put("status", msgObject.getString("status"));
						map.put("msg", msgObject.getString("msg"));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();

		}
		return map;
	}

	/**
	 * Extracts only message.msg. Callers get an empty string when the input is null, is not valid
	 * JSON, or lacks message or msg.
	 */
	public String userRegister(String result) {
		String msg = "";
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						msg = msgObject.getString("msg");
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return msg;
	}

	/**
	 * Fills "status", then "user_no" if present, then "msg". Because of that order, a missing msg
	 * still leaves status and user_no in the returned map.
	 */
	public Map login(String result) {
		Map map = new HashMap();
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						map.put("status", msgObject.getString("status"));
						// isNull is true both when the key is absent and when it holds JSON null.
						// So "user_no" is in the map only when a real value was sent, and callers
						// must test for the key.
						if(!msgObject.isNull("user_no"))
							map.put("user_no", msgObject.getString("user_no"));
						map.put("msg", msgObject.getString("msg"));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return map;
	}

	/**
	 * Returns a map holding "totalcount" as a string and "list" with the parsed Station beans. The
	 * "list" entry is put after the try block, so it is present even when parsing fails. With null
	 * input it maps to an empty list and "totalcount" is absent.
	 */
	public Map searchStationList(String result) {
		Map map = new HashMap();
		ArrayList<Station> list = new ArrayList<Station>();
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						JSONArray listArray = msgObject
								.getJSONArray("stationlist");
						// Read and stored before the array is walked, so a malformed station entry
						// later on still leaves the count in the map.
						String totalcount = msgObject.getString("totalcount");
						map.put("totalcount", totalcount);
						if (listArray != null && listArray.length() > 0) {
							// Stations are appended in array order. If entry 3 of 5 lacks a key,
							// entries 0 to 2 stay in the list and the rest are dropped, because
							// the exception leaves the loop.
							for (int i = 0; i < listArray.length(); i++) {
								JSONObject stationObject = listArray
										.getJSONObject(i);
								if (stationObject != null) {
									Station station = new Station();
									// RECRUIT_NO must be numeric here because it is read with
									// getInt, whereas stationDetail reads the same key as a
									// string.
									station.setRecruit_no(stationObject
											.getInt("RECRUIT_NO"));
									station.setStation(stationObject
											.getString("STATION"));
									station.setReg_date(stationObject
											.getString("REG_DATE"));
									station.setCompany_name(stationObject
											.getString("company_name"));
									station.setAreaName(stationObject
											.getString("areaname"));
									list.add(station);
								}
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		map.put("list", list);
		return map;
	}

	/**
	 * Copies message.stationdetail into a new StationDetail, taking every value as a string,
	 * including numbers such as HIRE_NUM and the ages. Setters run in order, so a missing key
	 * stops the filling and leaves later fields at their defaults.
	 */
	public StationDetail stationDetail(String result) {
		StationDetail station = new StationDetail();
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						JSONObject detailObject = msgObject
								.getJSONObject("stationdetail");
						if (msgObject != null) {
							station.setRecruit_no(detailObject
									.getString("RECRUIT_NO"));
							station.setStation(detailObject
									.getString("STATION"));
							station.setReg_date(detailObject
									.getString("REG_DATE"));
							station.setCompany_no(detailObject
									.getString("COMPANYID"));
							// Several JSON keys differ from the setter names: address comes from
							// company_address, work experience from workyear and degree from
							// degreename. Check both sides when the response format changes.
							station.setAddress(detailObject
									.getString("company_address"));
							station.setCompany_name(detailObject
									.getString("company_name"));
							station.setWorkexp(detailObject.getString("workyear"));
							station.setDegree(detailObject
									.getString("degreename"));
							station.setRequirment(detailObject
									.getString("REQUIRMENT"));
							station.setHire_num(detailObject
									.getString("HIRE_NUM"));
							station.setSalary(detailObject.getString("SALARY"));
							station.setMin_age(detailObject.getString("MIN_AGE"));
							station.setMax_age(detailObject.getString("MAX_AGE"));
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return station;
	}

	/**
	 * Fills a Company from message.companydetail, taking trade and size from their display-name
	 * keys. On any JSON error the bean is returned with only the fields read so far.
	 */
	public Company companyDetail(String result) {
		Company company = new Company();
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						JSONObject detailObject = msgObject
								.getJSONObject("companydetail");
						if (detailObject != null) {
							company.setId(detailObject.getString("id"));
							company.setCompany_no(detailObject
									.getString("company_no"));
							company.setCompany_name(detailObject
									.getString("company_name"));
							company.setCompany_trade(detailObject
									.getString("company_trade_name"));
							company.setCompany_size(detailObject
									.getString("company_size_name"));
							company.setCompany_address(detailObject
									.getString("company_address"));
							company.setCompany_remark(detailObject
									.getString("company_remark"));
							company.setCompany_url(detailObject
									.getString("company_url"));
							company.setLinkman(detailObject
									.getString("linkman"));
							company.setTel(detailObject.getString("tel"));
							company.setMail(detailObject.getString("mail"));
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return company;
	}

	/**
	 * Returns message.msg, or an empty string when the input is null or the expected keys are
	 * missing.
	 */
	public String applyStation(String result) {
		String msg = "";
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						msg = msgObject.getString("msg");
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return msg;
	}

	/**
	 * Reads only message.msg and no status, so callers can tell outcomes apart only by the message
	 * text.
	 */
	public String collectStation(String result) {
		String msg = "";
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						msg = msgObject.getString("msg");
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return msg;
	}

	/**
	 * Builds JobFair beans from message.jobfairlist in array order. The early return in the try
	 * and the final return give back the same list, so an empty array or a failure part-way yields
	 * whatever was collected.
	 */
	public List getJobFairList(String result) {
		System.out.println("---jobFair----" + result);
		ArrayList<JobFair> list = new ArrayList<JobFair>();
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						JSONArray listArray = msgObject
								.getJSONArray("jobfairlist");
						if (listArray != null && listArray.length() > 0) {
							for (int i = 0; i < listArray.length(); i++) {
								JSONObject stationObject = listArray
										.getJSONObject(i);
								if (stationObject != null) {
									JobFair jobFair = new JobFair();
									jobFair.setId(stationObject.getString("id"));
									// jobfair_no is read as a string and converted with
									// Integer.parseInt. A non-numeric value throws
									// NumberFormatException, which the JSONException handler does
									// not catch, so it reaches the caller.
									jobFair.setJobfair_no(Integer
											.parseInt(stationObject
													.getString("jobfair_no")));
									jobFair.setJobfair_name(stationObject
											.getString("jobfair_name"));
									jobFair.setSubject(stationObject
											.getString("subject"));
									jobFair.setJobfair_remark(stationObject
											.getString("jobfair_remark"));
									jobFair.setSponsor(stationObject
											.getString("sponsor"));
									// In list entries the city is read from the key "name",
									// whereas getJobFairDetail reads it from "city".
									jobFair.setCity(stationObject
											.getString("name"));
									jobFair.setSite(stationObject
											.getString("site"));
									jobFair.setStart_date(stationObject
											.getString("start_date"));
									jobFair.setEnd_date(stationObject
											.getString("end_date"));
									list.add(jobFair);
								}
							}

							return list;
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Fills only the descriptive fields from message.jobfairdetail. Id and jobfair_no are not set
	 * here, so the returned bean keeps their defaults.
	 */
	public JobFair getJobFairDetail(String result) {
		JobFair jobFair = new JobFair();
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						JSONObject detailObject = msgObject
								.getJSONObject("jobfairdetail");
						if (detailObject != null) {
							jobFair.setJobfair_name(detailObject
									.getString("jobfair_name"));
							jobFair.setSubject(detailObject
									.getString("subject"));
							jobFair.setJobfair_remark(detailObject
									.getString("jobfair_remark"));
							jobFair.setSponsor(detailObject
									.getString("sponsor"));
							jobFair.setCity(detailObject.getString("city"));
							jobFair.setSite(detailObject.getString("site"));
							jobFair.setStart_date(detailObject.getString("start_date"));
							jobFair.setEnd_date(detailObject.getString("end_date"));
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jobFair;
	}

	/**
	 * Parses two levels: each element of message.typelist becomes an AdvisoryType, whose child
	 * list holds AdvisoryInfo entries from that type's own articlelist. Returns a raw list of
	 * AdvisoryType.
	 */
	public List getAllArticleList(String result) {
		ArrayList list = new ArrayList();
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						JSONArray listArray = msgObject
								.getJSONArray("typelist");
						if (listArray != null && listArray.length() > 0) {
							for (int i = 0; i < listArray.length(); i++) {
								JSONObject typeObject = listArray
										.getJSONObject(i);
								AdvisoryType advisoryType = new AdvisoryType();
								// A fresh child list for each type keeps the articles of one type
								// out of another.
								ArrayList advisory_list = new ArrayList();
								if (typeObject != null) {
									
									String article_type_name = typeObject.getString("article_type_name");
									// Type name and number are read before any article, so a type
									// missing either key stops parsing before that type is added.
									int article_type_no = typeObject.getInt("article_type_no");
									JSONArray articleListArray = typeObject
											.getJSONArray("articlelist");
									
									advisoryType.setType_no(article_type_no);
									advisoryType.setType_name(article_type_name);
									
									if (articleListArray != null
											&& articleListArray.length() > 0) {
										for (int j = 0; j < articleListArray.length(); j++) {
											JSONObject articleObject = articleListArray.getJSONObject(j);
											if(articleObject != null){
												AdvisoryInfo advisoryInfo = new AdvisoryInfo();
												
												// Each article gets only its number, title and id;
												// content and type code are filled by
												// getArticleDetail.
												advisoryInfo.setAdvisory_code(articleObject.getInt("article_no"));
												advisoryInfo.setTitle(articleObject.getString("article_title"));
												advisoryInfo.setPkid(articleObject.getString("id"));
												
												advisory_list.add(advisoryInfo);
											}
										}
									}
									// setChild runs after the inner loop, so a type with an empty
									// articlelist still gets an empty child list rather than none.
									advisoryType.setChild(advisory_list);
								}
								// A type is added only after all its articles are parsed, so an
								// exception in the inner loop drops that type and every later one.
								list.add(advisoryType);
							}
							return list;
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Maps message.articleTypeList to AdvisoryType beans that carry a number and a name only, with
	 * no children.
	 */
	public List getArticleTypeList(String result) {
		ArrayList list = new ArrayList();
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						JSONArray listArray = msgObject
								.getJSONArray("articleTypeList");
						if (listArray != null && listArray.length() > 0) {
							for (int i = 0; i < listArray.length(); i++) {
								JSONObject typeObject = listArray
										.getJSONObject(i);
								AdvisoryType advisoryType = new AdvisoryType();
								if (typeObject != null) {
									
									String article_type_name = typeObject.getString("article_type_name");
									int article_type_no = typeObject.getInt("article_type_no");
									// value unused, but a missing or non-numeric id still aborts parsing
									typeObject.getInt("id");
									advisoryType.setType_no(article_type_no);
									advisoryType.setType_name(article_type_name);
								}
								list.add(advisoryType);
							}
							return list;
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Returns a map with "status", plus "user" as a User bean and "msg" only when those keys hold
	 * non-null values. Status is looked up first, so without it the map stays empty.
	 */
	public Map getUserById(String result) {
		System.out.println(result+"---------");
		Map map = new HashMap();
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						map.put("status", msgObject.getString("status"));
						if(!msgObject.isNull("user")){
							JSONObject mObject = msgObject.getJSONObject("user");
							User user = new User();
							// The bean's user name and email come from the keys username and mail.
							user.setUser_no(mObject.getString("user_no"));
							user.setUser_name(mObject.getString("username"));
							user.setEmail(mObject.getString("mail"));
							map.put("user", user);
						}
						if(!msgObject.isNull("msg"))
							map.put("msg", msgObject.getString("msg"));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
	
	/**
	 * Turns message.collecthistorylist into PositionCollectHistory beans. collect_no, station_no
	 * and user_no must be numeric, and the dates are kept as the raw strings.
	 */
	public List getCollectHistoryList(String result) {
		System.out.println("----"+result);
		ArrayList<PositionCollectHistory> list = new ArrayList<PositionCollectHistory>();
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						JSONArray listArray = msgObject
								.getJSONArray("collecthistorylist");
						if (listArray != null && listArray.length() > 0) {
							for (int i = 0; i < listArray.length(); i++) {
								JSONObject mObject = listArray
										.getJSONObject(i);
								if(mObject != null){
									PositionCollectHistory positionCollectHistory = new PositionCollectHistory();
									positionCollectHistory.setId(mObject.getString("id"));
									positionCollectHistory.setCollect_no(mObject.getInt("collect_no"));
									positionCollectHistory.setStation_no(mObject.getInt("station_no"));
									positionCollectHistory.setUser_no(mObject.getInt("user_no"));
									positionCollectHistory.setCollect_date(mObject.getString("collect_date"));
									positionCollectHistory.setCompany_name(mObject.getString("company_name"));
									positionCollectHistory.setStation(mObject.getString("station"));
									positionCollectHistory.setReg_date(mObject.getString("reg_date"));
									positionCollectHistory.setApply_date(mObject.getString("apply_date"));
									list.add(positionCollectHistory);
								}
							}
							return list;
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	/**
	 * Reads the full article from message.articledetail, including content, type number and
	 * status. When that key is missing or null, the bean comes back with no fields set instead of
	 * raising an exception.
	 */
	public AdvisoryInfo getArticleDetail(String result) {
		System.out.println("==="+result);
		AdvisoryInfo advisoryInfo = new AdvisoryInfo();
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						// This check turns an absent detail into an empty bean quietly. Without it
						// getJSONObject would throw, and the same empty bean would be returned
						// after a printed stack trace.
						if (!msgObject.isNull("articledetail")) {
							JSONObject articleObject = msgObject
									.getJSONObject("articledetail");
							advisoryInfo.setAdvisory_code(articleObject.getInt("article_no"));
							advisoryInfo.setContent(articleObject.getString("article_content"));
							advisoryInfo.setType_code(articleObject.getInt("article_type_no"));
							advisoryInfo.setTitle(articleObject.getString("article_title"));
							advisoryInfo.setStatus(articleObject.getString("status"));
							advisoryInfo.setCreate_time(articleObject.getString("create_date"));
							advisoryInfo.setPkid(articleObject.getString("id"));
						} 
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return advisoryInfo;
	}
	

	
	/**
	 * Flat form of the article parsing in getAllArticleList: reads message.articlelist directly
	 * and fills number, title and id for each entry.
	 */
	public List<AdvisoryInfo> getArticleList(String result) {
		ArrayList<AdvisoryInfo> advisory_list= new ArrayList<AdvisoryInfo>();
		try {
			if(result != null){
				JSONObject root = new JSONObject(result);
				if(root != null){
					JSONObject msgObject = root.getJSONObject("message");
					if(msgObject != null){
						JSONArray listArray = msgObject
								.getJSONArray("articlelist");
						if (listArray != null && listArray.length() > 0) {
							for (int i = 0; i < listArray.length(); i++) {
								JSONObject articleObject = listArray.getJSONObject(i);
								if(articleObject != null){
									AdvisoryInfo advisoryInfo = new AdvisoryInfo();
										advisoryInfo.setAdvisory_code(articleObject.getInt("article_no"));
										advisoryInfo.setTitle(articleObject.getString("article_title"));
										advisoryInfo.setPkid(articleObject.getString("id"));
										advisory_list.add(advisoryInfo);
								}
							}
							
							return advisory_list;
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return advisory_list;
	}
	

	
	/**
	 * Reads message.emercompanylist into EmerCompanyInfo beans. pkid must be numeric, and the
	 * other fields, including create_time, are kept as strings.
	 */
	public List<EmerCompanyInfo> getEmerCompanyList(String result) {
		ArrayList<EmerCompanyInfo> shortageproject_list= new ArrayList<EmerCompanyInfo>();
		try {
			if(result != null){
				JSONObject root = new JSONObject(result);
				if(root != null){
					JSONObject msgObject = root.getJSONObject("message");
					if(msgObject != null){
						JSONArray listArray = msgObject
								.getJSONArray("emercompanylist");
						if (listArray != null && listArray.length() > 0) {
							for (int i = 0; i < listArray.length(); i++) {
								JSONObject articleObject = listArray.getJSONObject(i);
								if(articleObject != null){
									EmerCompanyInfo shortageprojectInfo = new EmerCompanyInfo();
									shortageprojectInfo.setPkid(articleObject.getInt("pkid"));
									shortageprojectInfo.setId(articleObject.getString("id"));
									shortageprojectInfo.setDwmc(articleObject.getString("dwmc"));
									shortageprojectInfo.setHylb(articleObject.getString("hylb"));
									shortageprojectInfo.setPhone(articleObject.getString("phone"));
									shortageprojectInfo.setCityid(articleObject.getString("cityid"));
									shortageprojectInfo.setDwdz(articleObject.getString("dwdz"));
									shortageprojectInfo.setCreate_time(articleObject.getString("create_time"));
									shortageproject_list.add(shortageprojectInfo);
								}
							}
							
							return shortageproject_list;
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shortageproject_list;
	}
	
	/**
	 * Reads message.emerprojectlist, setting the same twelve fields in the same order as
	 * getEmerProjectDetail. A change to the keys must be made in both methods.
	 */
	public List<EmerProjectInfo> getEmerProjectList(String result) {
		ArrayList<EmerProjectInfo> emerproject_list= new ArrayList<EmerProjectInfo>();
		try {
			if(result != null){
				JSONObject root = new JSONObject(result);
				if(root != null){
					JSONObject msgObject = root.getJSONObject("message");
					if(msgObject != null){
						JSONArray listArray = msgObject
								.getJSONArray("emerprojectlist");
						if (listArray != null && listArray.length() > 0) {
							for (int i = 0; i < listArray.length(); i++) {
								JSONObject articleObject = listArray.getJSONObject(i);
								if(articleObject != null){
									EmerProjectInfo emerprojectInfo = new EmerProjectInfo();
									emerprojectInfo.setPkid(articleObject.getInt("pkid"));
									emerprojectInfo.setId(articleObject.getString("id"));
									emerprojectInfo.setF_id(articleObject.getString("f_id"));
									emerprojectInfo.setHylb(articleObject.getString("hylb"));
									emerprojectInfo.setDwmc(articleObject.getString("dwmc"));
									emerprojectInfo.setXmmc(articleObject.getString("xmmc"));
									emerprojectInfo.setXmjs(articleObject.getString("xmjs"));
									emerprojectInfo.setLxr(articleObject.getString("lxr"));
									emerprojectInfo.setLxdh(articleObject.getString("lxdh"));
									emerprojectInfo.setDwyx(articleObject.getString("dwyx"));
									emerprojectInfo.setCityid(articleObject.getString("cityid"));
									emerprojectInfo.setCreate_time(articleObject.getString("create_time"));
									emerproject_list.add(emerprojectInfo);
								}
							}
							
							return emerproject_list;
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return emerproject_list;
	}
	
	
	/**
	 * Returns an empty EmerProjectInfo when message.emerprojectdetail is absent or JSON null, as
	 * getArticleDetail does for articles.
	 */
	public EmerProjectInfo getEmerProjectDetail(String result) {
		EmerProjectInfo emerprojectInfo = new EmerProjectInfo();
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						if (!msgObject.isNull("emerprojectdetail")) {
							JSONObject articleObject = msgObject
									.getJSONObject("emerprojectdetail");
							emerprojectInfo.setPkid(articleObject.getInt("pkid"));
							emerprojectInfo.setId(articleObject.getString("id"));
							emerprojectInfo.setF_id(articleObject.getString("f_id"));
							emerprojectInfo.setHylb(articleObject.getString("hylb"));
							emerprojectInfo.setDwmc(articleObject.getString("dwmc"));
							emerprojectInfo.setXmmc(articleObject.getString("xmmc"));
							emerprojectInfo.setXmjs(articleObject.getString("xmjs"));
							emerprojectInfo.setLxr(articleObject.getString("lxr"));
							emerprojectInfo.setLxdh(articleObject.getString("lxdh"));
							emerprojectInfo.setDwyx(articleObject.getString("dwyx"));
							emerprojectInfo.setCityid(articleObject.getString("cityid"));
							emerprojectInfo.setCreate_time(articleObject.getString("create_time"));
						} 
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return emerprojectInfo;
	}
	
	/**
	 * Builds a map with "status", an optional "message" copied from msg, and an optional "resume"
	 * bean built from message.brief.
	 */
	public Map getBriefInfo(String result) {
		Resume resume = new Resume();
		Map map = new HashMap();
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						// The msg text is stored under "message", while the other map-returning
						// methods use the key "msg".
						if(!msgObject.isNull("msg"))
							map.put("message", msgObject.getString("msg"));
						map.put("status", msgObject.getString("status"));
						if (!msgObject.isNull("brief")) {
							JSONObject briefObj = msgObject.getJSONObject("brief");
							resume.setName(briefObj.getString("name"));
							resume.setBrief_no(briefObj.getString("brief_no"));
							// The resume's user number comes from client_user_id.
							resume.setUser_no(briefObj.getString("client_user_id"));
							resume.setMail(briefObj.getString("mail"));
							// Keeps the first ten characters of birthday, so a 19-character
							// timestamp string is cut to its leading 10. A value shorter than ten
							// characters throws StringIndexOutOfBoundsException, which is not
							// caught here.
							resume.setBirthday(briefObj.getString("birthday").substring(0, 10));
							resume.setMobile(briefObj.getString("mobile"));
							resume.setSex(briefObj.getString("sex"));
							
							// Put only after every field is read, so a failed field leaves
							// "resume" out of the map while status and message remain.
							map.put("resume", resume);
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
	
	/**
	 * Returns message.msg, or an empty string on null input or any JSON error.
	 */
	public String updateBriefInfo(String result) {
		String message = "";
		try {
			if (result != null) {
				JSONObject root = new JSONObject(result);
				if (root != null) {
					JSONObject msgObject = root.getJSONObject("message");
					if (msgObject != null) {
						message = msgObject.getString("msg");
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return message;
	}
	
	/**
	 * Parses message.stationlist like searchStationList but returns the list alone, without
	 * totalcount. It also fills REQUIRMENT for each station.
	 */
	public List<Station> getCompnayStations(String result){
		ArrayList<Station> station_list= new ArrayList<Station>();
		try {
			if(result != null){
				JSONObject root = new JSONObject(result);
				if(root != null){
					JSONObject msgObject = root.getJSONObject("message");
					if(msgObject != null){
						JSONArray listArray = msgObject
								.getJSONArray("stationlist");
						if (listArray != null && listArray.length() > 0) {
							for (int i = 0; i < listArray.length(); i++) {
								JSONObject mObject = listArray.getJSONObject(i);
								if(mObject != null){
									Station station = new Station();
									station.setAreaName(mObject.getString("areaname"));
									station.setCompany_name(mObject.getString("company_name"));
									station.setRecruit_no(mObject.getInt("RECRUIT_NO"));
									station.setReg_date(mObject.getString("REG_DATE"));
									station.setRequirment(mObject.getString("REQUIRMENT"));
									station.setStation(mObject.getString("STATION"));
									
									station_list.add(station);
								}
							}
							
							return station_list;
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return station_list;
	}
	
	/**
	 * Parses message.companylist into Company beans that carry only id, number, name and address;
	 * the other Company fields stay unset.
	 */
	public List<Company> getCompanyList(String result){
		System.out.println("===result==="+result);
		ArrayList<Company> list = new ArrayList<Company>();
		try {
			if(result != null){
				JSONObject root = new JSONObject(result);
				if(root != null){
					JSONObject msgObject = root.getJSONObject("message");
					if(msgObject != null){
						JSONArray listArray = msgObject
								.getJSONArray("companylist");
						if (listArray != null && listArray.length() > 0) {
							for (int i = 0; i < listArray.length(); i++) {
								JSONObject mObject = listArray.getJSONObject(i);
								if(mObject != null){
									Company company = new Company();
									company.setId(mObject.getString("id"));
									company.setCompany_no(mObject.getString("company_no"));
									company.setCompany_name(mObject.getString("company_name"));
									company.setCompany_address(mObject.getString("company_address"));
									
									list.add(company);
								}
							}
							
							return list;
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
