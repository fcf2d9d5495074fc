-- 客户端自带数据库：各DAO读写的表与初始数据
CREATE TABLE hr_constant_dic (pkid INTEGER, group_id TEXT, item_id TEXT, item_name TEXT);
CREATE TABLE hr_region (pkid INTEGER, city_id TEXT, city_name TEXT);
CREATE TABLE hr_district_items (pkid INTEGER, city_name TEXT);
CREATE TABLE search_history (pkid INTEGER PRIMARY KEY, position_name TEXT, industry_category TEXT, city_id TEXT, city_name TEXT, keyword TEXT,
	industry_category_group_id TEXT, industry_category_item_id TEXT, position_group_id TEXT, position_item_id TEXT, group_id TEXT);
CREATE TABLE hr_article (id TEXT, article_no INTEGER, article_type_no INTEGER, article_title TEXT, article_content TEXT, create_date TEXT, status TEXT);
CREATE TABLE hr_jobfair (id TEXT, jobfair_no INTEGER, jobfair_name TEXT, subject TEXT, jobfair_remark TEXT, sponsor TEXT, city TEXT, site TEXT, start_date TEXT, end_date TEXT);
CREATE TABLE hr_company (id TEXT, company_no TEXT, company_name TEXT, company_address TEXT);
CREATE TABLE hr_emer_company (pkid INTEGER, id TEXT, dwmc TEXT, hylb TEXT, phone TEXT, cityid TEXT, dwdz TEXT, create_time TEXT);
CREATE TABLE hr_emer_project (pkid INTEGER, id TEXT, f_id TEXT, hylb TEXT, dwmc TEXT, xmmc TEXT, xmjs TEXT, lxr TEXT, lxdh TEXT, dwyx TEXT, cityid TEXT, create_time TEXT);
CREATE TABLE position_favorite (id INTEGER, collect_no INTEGER, station_no INTEGER, user_no INTEGER, collect_date TEXT, company_name TEXT, station TEXT, reg_date TEXT, apply_date TEXT);
CREATE TABLE corporation_favorite (pkid INTEGER, name TEXT, address TEXT, create_time TEXT);
CREATE TABLE position_apply (pkid INTEGER, position_name TEXT, workplace TEXT, corporation TEXT, create_time TEXT);
CREATE TABLE position_search_record (pkid INTEGER, code TEXT, position_name TEXT, industry_category TEXT, workplace TEXT, keyword TEXT);
CREATE TABLE position (pkid INTEGER, parent_pkid TEXT, code TEXT, parent_code TEXT, position_name TEXT);
CREATE TABLE recruitment_info (pkid INTEGER, code TEXT, name TEXT, address TEXT, introduction TEXT, begin_time TEXT, end_time TEXT);
CREATE TABLE hr_user (pkid TEXT, user_name TEXT, password TEXT, real_name TEXT, head_img TEXT, phone TEXT, sex TEXT, birthday TEXT, email TEXT, job_intention TEXT);

INSERT INTO hr_constant_dic VALUES
	(1, 'XBDM', '1', '男'), (2, 'XBDM', '2', '女'),
	(3, 'HYDM', '01', '计算机/互联网'), (4, 'HYDM', '02', '机械制造'), (5, 'HYDM', '03', '金融/银行'), (6, 'HYDM', '04', '教育/培训'),
	(7, 'ZWLBDM', '01', '计算机类'), (8, 'ZWLBDM', '02', '销售类'), (9, 'ZWLBDM', '03', '财务类'),
	(10, 'ZWLBDM_01', '0101', '软件工程师'), (11, 'ZWLBDM_01', '0102', '网络管理员'),
	(12, 'ZWLBDM_02', '0201', '销售代表'), (13, 'ZWLBDM_02', '0202', '客户经理'),
	(14, 'ZWLBDM_03', '0301', '会计'), (15, 'ZWLBDM_03', '0302', '出纳');
INSERT INTO hr_region VALUES
	(1, '130', '河北省'), (2, '1301', '石家庄市'), (3, '1302', '唐山市'), (4, '1303', '秦皇岛市'), (5, '1306', '保定市'),
	(6, '140', '山西省'), (7, '1401', '太原市'), (8, '1402', '大同市');
INSERT INTO hr_district_items VALUES (1, '石家庄市'), (2, '唐山市'), (3, '秦皇岛市'), (4, '保定市');
