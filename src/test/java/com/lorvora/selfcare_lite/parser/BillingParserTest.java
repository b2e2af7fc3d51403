/*
 * Tests for the billing parsers. Replies use a two-level status envelope, and the tests fix which
 * getter each key lands in and what each failure path returns. BillSummaryParser also fills the
 * static list SharedCache.items with the reply's nrc entries. The tests expect the cache to
 * reflect only the latest parse call, whatever order JUnit runs them in. j() turns single-quoted
 * JSON into valid JSON.
 */
package com.lorvora.selfcare_lite.parser;

import static org.junit.Assert.*;

import com.lorvora.selfcare_lite.model.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* Billing replies: unbilled usage, billing info, balance, payment history, data usage, outstanding. */
@RunWith(RobolectricTestRunner.class)
public class BillingParserTest {

	/**
	 * Replaces every single quote, so no test value may contain an apostrophe.
	 */
	static String j(String s) { return s.replace('\'', '"'); }

	/**
	 * Ends at the nrc key, so each test supplies the nrc array and the closing braces.
	 */
	static final String UNBILLED = "{'status':true,'data':{'status':true,'un_billed_total':'1500.00','idd':'10.00','roaming':'20.00',"
			+ "'date_time':'2024-05-01 10:00','local_calls':'30.00','internet':'40.00','mms':'1.00','sms':'2.00',"
			+ "'local_usage':'70.00','roaming_usage':'false','nrc_total':'99.00','nrc':";

	@Test
	public void billSummaryFillsRowAndNrcCache() {
		// Scalar keys map to ReportRow getters, for example un_billed_total to getUpdatedAt.
		// local_calls is not checked.
		ReportRow r = BillSummaryParser.parse(j(UNBILLED + "[{'amount':'99.00','nrcdate':'2024-05-02','desc':'SIM','mobile':'751234567'}]}}"));
		assertTrue(r.isVisible());
		assertEquals("1500.00", r.getUpdatedAt());
		assertEquals("10.00", r.getQuantity());
		assertEquals("20.00", r.getUnitPrice());
		assertEquals("2024-05-01 10:00", r.getTotal());
		assertEquals("40.00", r.getTax());
		assertEquals("1.00", r.getNotes());
		assertEquals("2.00", r.getCreatedAt());
		assertEquals("70.00", r.getCurrency());
		assertEquals("false", r.getOwner());
		assertEquals("99.00", r.getComment());
		// Each nrc entry becomes one cached Attribute. The nine-digit mobile comes back with a
		// leading 0 added.
		Attribute a = SharedCache.items.get(0);
		assertEquals("99.00", a.getValue());
		assertEquals("2024-05-02", a.getColor());
		assertEquals("SIM", a.getGroup());
		assertEquals("0751234567", a.getKey());
	}

	@Test
	public void billSummaryBadNrcEntryIsNullWithCachePartlyFilled() {
		// The second nrc entry lacks three keys. That makes the whole result null, even though the
		// first entry has already been added to the cache, leaving it with one item.
		assertNull(BillSummaryParser.parse(j(UNBILLED + "[{'amount':'1','nrcdate':'d','desc':'a','mobile':'7'},{'amount':'2'}]}}")));
		assertEquals(1, SharedCache.items.size());
	}

	@Test
	public void billSummaryInnerFalseShowsInnerMessage() {
		// When the inner status is false, the text comes from message, not msg, and the cache is
		// left empty.
		ReportRow r = BillSummaryParser.parse(j("{'status':true,'data':{'status':false,'message':'No usage yet'}}"));
		assertFalse(r.isVisible());
		assertEquals("No usage yet", r.getProductName());
		assertTrue(SharedCache.items.isEmpty());
	}

	@Test
	public void billSummaryOuterFalseShowsOuterMsg() {
		// When the outer status is false, msg is read from the top level.
		ReportRow r = BillSummaryParser.parse(j("{'status':false,'msg':'Service busy'}"));
		assertFalse(r.isVisible());
		assertEquals("Service busy", r.getProductName());
	}

	@Test
	public void creditInfoMapsBillingFieldsAndLeavesANullLimitUnset() {
		// A JSON null credit_limit leaves the alt text as null rather than the text "null".
		Banner b = CreditInfoParser.parse(j("{'status':true,'data':{'status':true,'cut_off_day':'15','credit_limit':null,"
				+ "'connect_begin':'2020-01-01','bill_plan':'Plan 499','actual_status':'Active','deposit':'1000'}}"));
		assertTrue(b.isVisible());
		assertEquals("15", b.getLinkUrl());
		assertNull(b.getAltText());
		assertEquals("2020-01-01", b.getCaption());
		assertEquals("Plan 499", b.getStartDate());
		assertEquals("Active", b.getEndDate());
		assertEquals("1000", b.getPosition());
	}

	@Test
	public void creditInfoInnerFalseShowsInnerMessage() {
		// A failure message, inner or outer, is carried in getImageUrl.
		Banner b = CreditInfoParser.parse(j("{'status':true,'data':{'status':false,'message':'Prepaid number'}}"));
		assertFalse(b.isVisible());
		assertEquals("Prepaid number", b.getImageUrl());
	}

	@Test
	public void creditInfoOuterFalseShowsOuterMsg() {
		Banner b = CreditInfoParser.parse(j("{'status':false,'msg':'Service busy'}"));
		assertFalse(b.isVisible());
		assertEquals("Service busy", b.getImageUrl());
	}

	@Test
	public void balanceHistoryMapsRows() {
		// name, date and balance come back through getSubtitle, getIcon and getUrl.
		MenuItem m = (MenuItem) BalanceHistoryParser.parse(j("{'status':true,'data':{'status':true,'data':"
				+ "[{'name':'Main','date':'2024-06-30','balance':'250.00'}]}}")).get(0);
		assertTrue(m.isEnabled());
		assertEquals("Main", m.getSubtitle());
		assertEquals("2024-06-30", m.getIcon());
		assertEquals("250.00", m.getUrl());
	}

	@Test
	public void balanceHistoryInnerFalseGivesMessageItem() {
		MenuItem m = (MenuItem) BalanceHistoryParser.parse(j("{'status':true,'data':{'status':false,'message':'No balance'}}")).get(0);
		assertFalse(m.isEnabled());
		assertEquals("No balance", m.getTitle());
	}

	@Test
	public void balanceHistoryOuterFalseIsNull() {
		// An outer status of false gives null here, while an inner false gives a message item.
		assertNull(BalanceHistoryParser.parse(j("{'status':false,'msg':'x'}")));
	}

	@Test
	public void paymentListMapsRowsWithSharedFlags() {
		// enable_new and msg_new sit beside the row array, and the parser copies them onto the row
		// as isRecurring and its title.
		Event e = (Event) PaymentListParser.parse(j("{'status':true,'data':{'status':true,'enable_new':true,'msg_new':'',"
				+ "'data':[{'date':'2024-06-01','amount':'100'}]}}")).get(0);
		assertTrue(e.isAllDay());
		assertEquals("2024-06-01", e.getLocation());
		assertEquals("100", e.getNotes());
		assertTrue(e.isRecurring());
		assertEquals("", e.getTitle());
	}

	@Test
	public void paymentListInnerFalseKeepsReloadFlagAndText() {
		// Even when the inner status is false, the parser still reads enable_new and msg_new from
		// the inner data object.
		Event e = (Event) PaymentListParser.parse(j("{'status':true,'data':{'status':false,'enable_new':true,'msg_new':'No history'}}")).get(0);
		assertFalse(e.isAllDay());
		assertTrue(e.isRecurring());
		assertEquals("No history", e.getTitle());
	}

	@Test
	public void paymentListOuterFalseReadsTopMsgNew() {
		// When the outer status is false, msg_new is read from the top level.
		Event e = (Event) PaymentListParser.parse(j("{'status':false,'msg_new':'Try later'}")).get(0);
		assertFalse(e.isAllDay());
		assertEquals("Try later", e.getTitle());
	}

	@Test
	public void paymentListOuterFalseWithoutMsgNewIsNull() {
		// Without msg_new the result is null, because the plain msg key is not used here.
		assertNull(PaymentListParser.parse(j("{'status':false,'msg':'Try later'}")));
	}

	@Test
	public void keyValueListGivesUsageValues() {
		// The entry's value comes back through getBody.
		List l = KeyValueListParser.parse(j("{'status':true,'data':{'status':true,'data':[{'key':'Used','value':'1.2 GB'}]}}"));
		assertEquals("1.2 GB", ((Notice) l.get(0)).getBody());
	}

	@Test
	public void keyValueListInnerFalseIsNull() {
		assertNull(KeyValueListParser.parse(j("{'status':true,'data':{'status':false,'message':'x'}}")));
	}

	@Test
	public void valueListItemsReadAsOutstandingItems() {
		List l = ValueListParser.parse(j("{'status':true,'data':{'status':true,'data':[{'value':'Rs. 450.00 due'}]}}"));
		assertEquals("Rs. 450.00 due", ((OutstandingItem) l.get(0)).getMessage());
	}
}
