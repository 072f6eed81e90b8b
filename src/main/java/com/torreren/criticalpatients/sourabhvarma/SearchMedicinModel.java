/*
 * Holds a medicine search reply: a status string, a message and a list of medicine entries. Each
 * entry has supplier and medicine ids, gen_name and mediname, an our_ and a your_ set of MRP, rate
 * and sale rate, a batch id and a free quantity. Every value is a String, so numbers must be
 * parsed before arithmetic, and any value never set stays null.
 */
package com.torreren.criticalpatients.sourabhvarma;

import java.util.List;

public class SearchMedicinModel {

	String status;
	String message;
	/**
	 * The list is public and also has accessors, so callers may read or replace it either way.
	 */
	public List<Response> response;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<Response> getResponse() {
		return response;
	}

	public void setResponse(List<Response> response) {
		this.response = response;
	}

	/**
	 * Response is a non-static inner class, so creating one with new needs an enclosing
	 * SearchMedicinModel instance.
	 */
	public class Response {

		private String supp_id;
		private String med_id;
		private String gen_name;
		private String mediname;
		private String our_mrp;
		private String our_rate;
		private String our_sale_rate;

		private String your_mrp;
		private String your_rate;
		private String your_sale_rate;
		private String your_batch_id;
		private String free_qty;

		public String getFree_qty() {
			return free_qty;
		}

		public void setFree_qty(String free_qty) {
			this.free_qty = free_qty;
		}

		public String getYour_mrp() {
			return your_mrp;
		}

		public void setYour_mrp(String your_mrp) {
			this.your_mrp = your_mrp;
		}

		public String getYour_rate() {
			return your_rate;
		}

		public void setYour_rate(String your_rate) {
			this.your_rate = your_rate;
		}

		public String getYour_sale_rate() {
			return your_sale_rate;
		}

		public void setYour_sale_rate(String your_sale_rate) {
			this.your_sale_rate = your_sale_rate;
		}

		public String getYour_batch_id() {
			return your_batch_id;
		}

		public void setYour_batch_id(String your_batch_id) {
			this.your_batch_id = your_batch_id;
		}

		/**
		 * These id accessors use the names get_med_id, set_med_id, get_supp_id and set_supp_id,
		 * unlike the getX style of the other accessors, so callers must use these exact names.
		 */
		public String get_med_id() {
			return med_id;
		}

		public void set_med_id(String id) {
			this.med_id = id;
		}

		public String get_supp_id() {
			return supp_id;
		}

		public void set_supp_id(String id) {
			this.supp_id = id;
		}

		public String getOur_mrp() {
			return our_mrp;
		}

		public void setOur_mrp(String our_mrp) {
			this.our_mrp = our_mrp;
		}

		public String getOur_rate() {
			return our_rate;
		}

		public void setOur_rate(String our_rate) {
			this.our_rate = our_rate;
		}

		public String getOur_sale_rate() {
			return our_sale_rate;
		}

		public void setOur_sale_rate(String our_sale_rate) {
			this.our_sale_rate = our_sale_rate;
		}

		public String getMediname() {
			return mediname;
		}

		public void setMediname(String mediname) {
			this.mediname = mediname;
		}

		public String getGen_name() {
			return gen_name;
		}

		public void setGen_name(String gen_name) {
			this.gen_name = gen_name;
		}
	}

}
