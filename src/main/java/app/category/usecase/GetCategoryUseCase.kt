/*
 * Passes category requests straight to the injected repository and returns whatever its
 * getCategories call yields.
 */
package app.category.usecase

import app.category.repository.CategoryRepository
import javax.inject.Inject

class GetCategoryUseCase @Inject constructor(private val categoryRepository: CategoryRepository) {
    fun getCategories() = categoryRepository.getCategories()
}
