/*
 * Fetches the service list from ServiceListService on the IO dispatcher and returns it sorted by
 * ascending displayOrder, while a failure result is passed through unchanged.
 */
package app.customerservice.usecase

import app.common.DispatcherProvider
import app.customerservice.api.ServiceListService
import javax.inject.Inject
import app.domain.usecases.UseCase
import app.midator.model.ServiceItem
import app.result.Result

class GetServicesUseCase @Inject constructor(
    private val repository: ServiceListService,
    dispatcherProvider: DispatcherProvider
) : UseCase<Unit, Result<List<ServiceItem>>>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: Unit): Result<List<ServiceItem>> {
        // sortedBy returns a new list and is stable, so items with the same displayOrder keep the
        // order the repository gave.
        return when (val result = repository.fetchServiceList()) {
            is Result.Success -> Result.Success(result.data.sortedBy { it.displayOrder })
            is Result.Failure -> result
        }
    }
}
