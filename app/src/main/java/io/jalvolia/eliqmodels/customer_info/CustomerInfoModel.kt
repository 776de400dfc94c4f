package io.jalvolia.eliqmodels.customer_info

/**
 * The customer of a billing account. Nothing reads its content yet, so it declares none.
 */
class CustomerInfoModel
