/*
 * Response wrapper whose data is an ImageCodeData with three strings: the captcha code value,
 * code_md5 and the image as Base64 text; decoding the Base64 is left to the caller.
 */
package com.pelnetro.isports.mine.data.entity;

import com.pelnetro.isports.app.data.entity.BaseDataEntity;

/**
 * 图片验证码实体
 */
public class ImageCodeEntity extends BaseDataEntity<ImageCodeEntity.ImageCodeData> {
	public static class ImageCodeData {
		/**
		 * 验证码值
		 */
		private String captcha_code;
		/**
		 * Stored and returned as given; no hashing or comparison happens in this class.
		 */
		private String code_md5;
		/**
		 * 图片的Base64值
		 */
		private String image_base64;

		public String getCaptcha_code() {
			return captcha_code;
		}

		public String getCode_md5() {
			return code_md5;
		}

		public String getImage_base64() {
			return image_base64;
		}

		public void setCaptcha_code(String captcha_code) {
			this.captcha_code = captcha_code;
		}

		public void setCode_md5(String code_md5) {
			this.code_md5 = code_md5;
		}

		public void setImage_base64(String image_base64) {
			this.image_base64 = image_base64;
		}
	}
}
