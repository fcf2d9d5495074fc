/*
 * Exercises the DAO classes of com.galberel.db on the app's database under Robolectric. The tests
 * cover findById on each DAO after two rows are inserted, the single-row insert returning a row
 * id, and the query pages of two DAOs. ConstantDicDao and RegionDao are read without any insert,
 * so the rows they expect must already be in the database.
 */
package com.galberel.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galberel.bean.ConstantDic;
import com.galberel.bean.CorporationFavorite;
import com.galberel.bean.JobFair;
import com.galberel.bean.Position;
import com.galberel.bean.PositionApply;
import com.galberel.bean.PositionSearch;
import com.galberel.bean.RecruitmentInfo;
import com.galberel.bean.Region;
import com.galberel.bean.SearchHistory;
import com.galberel.client.AppTestCase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DaoTest extends AppTestCase {
	/**
	 * Every DAO in these tests is built on this application context.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Sets only pkid and a name derived from it, so a read can be matched to its row; pkid "2"
	 * gives the name 公司2.
	 */
	private CorporationFavorite favorite(String pkid) {
		CorporationFavorite favorite = new CorporationFavorite();
		favorite.setPkid(pkid);
		favorite.setName("公司" + pkid);
		return favorite;
	}

	@Test
	public void findByIdReturnsTheRowWithThatPkid() {
		List<Position> positions = new ArrayList<Position>();
		List<PositionSearch> searches = new ArrayList<PositionSearch>();
		List<RecruitmentInfo> infos = new ArrayList<RecruitmentInfo>();
		List<SearchHistory> histories = new ArrayList<SearchHistory>();
		List<PositionApply> applies = new ArrayList<PositionApply>();
		// Two rows per table, with pkids 1 and 2, and every text field ends in its pkid. Finding
		// "2" and seeing the text ending in 2 shows that the lookup picked the matching row and
		// not simply the first.
		for (String pkid : new String[] {"1", "2"}) {
			Position position = new Position();
			position.setPkid(pkid);
			position.setPosition_name("职位" + pkid);
			positions.add(position);
			PositionSearch search = new PositionSearch();
			search.setPkid(pkid);
			search.setKeyword("关键字" + pkid);
			searches.add(search);
			RecruitmentInfo info = new RecruitmentInfo();
			info.setPkid(pkid);
			info.setName("招聘" + pkid);
			infos.add(info);
			SearchHistory history = new SearchHistory();
			history.setPkid(pkid);
			history.setKeyword("历史" + pkid);
			histories.add(history);
			PositionApply apply = new PositionApply();
			apply.setPkid(pkid);
			apply.setPosition_name("申请" + pkid);
			applies.add(apply);
		}
		// Five DAOs take the list insert, while CorporationFavoriteDao is filled one row at a time
		// through its single-row insert.
		new PositionDao(context).insert(positions);
		new PositionSearchDao(context).insert(searches);
		new RecruitmentInfoDao(context).insert(infos);
		new SearchHistoryDao(context).insert(histories);
		new PositionApplyDao(context).insert(applies);
		CorporationFavoriteDao favorites = new CorporationFavoriteDao(context);
		favorites.insert(favorite("1"));
		favorites.insert(favorite("2"));

		// Exactly one row back shows that findById filters on pkid rather than returning the whole
		// table.
		List<Position> position = new PositionDao(context).findById("2");
		assertEquals(1, position.size());
		assertEquals("职位2", position.get(0).getPosition_name());
		List<PositionSearch> search = new PositionSearchDao(context).findById("2");
		assertEquals(1, search.size());
		assertEquals("关键字2", search.get(0).getKeyword());
		List<RecruitmentInfo> info = new RecruitmentInfoDao(context).findById("2");
		assertEquals(1, info.size());
		assertEquals("招聘2", info.get(0).getName());
		List<SearchHistory> history = new SearchHistoryDao(context).findById("2");
		assertEquals(1, history.size());
		assertEquals("历史2", history.get(0).getKeyword());
		List<PositionApply> apply = new PositionApplyDao(context).findById("2");
		assertEquals(1, apply.size());
		assertEquals("申请2", apply.get(0).getPosition_name());
		List<CorporationFavorite> favorite = favorites.findById("2");
		assertEquals(1, favorite.size());
		assertEquals("公司2", favorite.get(0).getName());
		// Neither ConstantDic nor Region had rows inserted here, so these expect rows the database
		// already holds, pkid 2 and pkid 3.
		List<ConstantDic> dic = new ConstantDicDao(context).findById("2");
		assertEquals(1, dic.size());
		assertEquals("女", dic.get(0).getItem_name());
		List<Region> region = new RegionDao(context).findById("3");
		assertEquals(1, region.size());
		assertEquals("唐山市", region.get(0).getCity_name());
	}

	@Test
	public void insertingOneRowReturnsItsRowId() {
		// A JobFair with only jobfair_no set is enough to insert; any return of zero or less fails
		// the test, since it cannot be a row id.
		JobFair fair = new JobFair();
		fair.setJobfair_no(1);
		assertTrue(new JobFairDao(context).insert(fair) > 0);
		Position position = new Position();
		position.setPkid("1");
		assertTrue(new PositionDao(context).insert(position) > 0);
	}

	@Test
	public void pagesReadTheirOwnTableWithEveryColumn() {
		// One inserted favorite must come back from query with its name, showing the page reads
		// this DAO's own table.
		CorporationFavoriteDao favorites = new CorporationFavoriteDao(context);
		favorites.insert(favorite("1"));
		List<CorporationFavorite> page = favorites.query();
		assertEquals(1, page.size());
		assertEquals("公司1", page.get(0).getName());

		JobFair fair = new JobFair();
		fair.setJobfair_no(1);
		fair.setSite("人才市场1号馆");
		JobFairDao fairs = new JobFairDao(context);
		List<JobFair> list = new ArrayList<JobFair>();
		list.add(fair);
		// JobFairDao's query elements are cast to JobFair here, and the site column must survive
		// the round trip.
		fairs.insert(list);
		assertEquals("人才市场1号馆", ((JobFair) fairs.query().get(0)).getSite());
	}
}
