package response;

/**
 * Common base of the response models (user, balance, account info, init, update records). Adds
 * no fields of its own; each model declares the fields it reads.
 */
public class BaseResponse2 {
}
