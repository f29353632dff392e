/*
 * Pagination states IDLE, PAGINATING, ERROR and END, with ordinals 0 to 3 in order.
 */
package com.prinonia.businessapp.shared.pagination

enum class PaginationState {
    IDLE,
    PAGINATING,
    ERROR,
    END
}
